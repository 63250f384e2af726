/*
 * Supplies the German text, mnemonic key codes, option lists and image file names for the
 * complex-samples dialogs and wizards as a java.util.ListResourceBundle. The table in contents
 * pairs each key with a String, an Integer mnemonic or a String[] list. Lookups by key go through
 * the standard ResourceBundle methods, which read that table through getContents. Two static
 * helpers give the folder that holds the image files named in the table and the base bundle name
 * that this German table localizes.
 */
package com.qualara.java_client.ui.dialogs.complex_samples.res;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * The _de suffix on the base name returned by getDefaultResourceBundleName follows the
 * ResourceBundle naming rule, so a lookup of that base name for a German locale resolves to this
 * class. Keys absent here fall back to the parent bundle that ResourceBundle chains in, if one
 * exists.
 */
public class ComplexSamplesResBundle_de extends ListResourceBundle {
    /**
     * The path uses slashes and ends with one, so appending a file name from the table gives a
     * full path with no extra separator. For example, IMAGES_DIR + "lock.png" becomes
     * com/qualara/java_client/ui/dialogs/complex_samples/res/images/lock.png.
     */
    private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/complex_samples/res/images/";

    /**
     * Each row is a {key, value} pair, and the value type decides which accessor works. Plain
     * Strings can be read with getString. Integer values hold KeyEvent virtual key codes; for
     * example, VK_V is 86, the code of 'V'. String[] values hold combo or column lists. The
     * Integer and String[] entries must be read with getObject or getStringArray, because
     * getString casts to String and throws ClassCastException on them. Some keys carry the Integer
     * type even though they start with IDS_ and end in _KEY, so the key prefix alone does not tell
     * the type. Placeholders such as %s, %d and {0}, trailing spaces and trailing underscores in
     * values must survive any edit of the text.
     */
    private static final Object[][] contents =
    {
        {"IDS_COMPLEX_SAMPLES_COMMON_MAIN_DIALOG_TITLE_REGRESSION", "Logistische Regression für komplexe Stichproben"}, //$NON-NLS-$
        {"IDS_COMPLEX_SAMPLES_COMMON_MAIN_DIALOG_TITLE_GLM", "Allgemeines lineares Modell für komplexe Stichproben"}, //$NON-NLS-$
        {"IDS_COMPLEX_SAMPLES_COMMON_MAIN_DIALOG_MSG", "Geben Sie einen Kategoriewert für die Teilgesamtheitsvariable ein."}, //$NON-NLS-$
        {"IDS_COMPLEX_SAMPLES_COMMON_MAIN_DIALOG_SUBPOPULATION_TITLE", "Teilgesamtheit"}, //$NON-NLS-$
        {"ERR_COMPLEX_SAMPLES_COMMON_MAIN_DIALOG_ARROW_BUTTON_VALID_MSG", "Im Modell können keine Planvariablen verwendet werden."}, //$NON-NLS-$
        {"IDS_CS_PLAN_GLM_TITLE", "Plan für komplexe Stichproben für allgemeines lineares Modell"}, //$NON-NLS-$
        {"IDS_CS_PLAN_LOGISTIC_TITLE", "Plan für komplexe Stichproben für logistische Regression"}, //$NON-NLS-$
        {"IDS_CS_PLAN_COXREG_TITLE", "Plan für komplexe Stichproben für Cox-Regression"}, //$NON-NLS-$

        // Common DEFINE Strings
        {"IDS_COMPSAMP_VARIABLES_LABEL", "Variablen:"}, //$NON-NLS-$
        {"IDK_COMPSAMP_VARIABLES_LABEL_KEY", new Integer(KeyEvent.VK_V)}, //$NON-NLS-$
        {"IDS_COMPSAMP_STATS", "Statistik"}, //$NON-NLS-$

        {"IDS_COMPLEX_SAMPLES_COMMON_MAIN_DIALOG_VARIABLES_LABEL", "Variablen:"}, //$NON-NLS-$
        {"IDK_COMPLEX_SAMPLES_COMMON_MAIN_DIALOG_VARIABLES_LABEL_KEY", new Integer(KeyEvent.VK_V)}, //$NON-NLS-$
        {"IDS_COMPLEX_SAMPLES_COMMON_MAIN_DIALOG_DEPENDENT_VARIABLE_LABEL", "Abhängige Variable:"}, //$NON-NLS-$
        {"IDK_COMPLEX_SAMPLES_COMMON_MAIN_DIALOG_DEPENDENT_VARIABLE_LABEL_KEY", new Integer(KeyEvent.VK_B)}, //$NON-NLS-$
        {"IDS_COMPLEX_SAMPLES_COMMON_MAIN_DIALOG_FACTORS_LABEL", "Faktoren:"}, //$NON-NLS-$
        {"IDK_COMPLEX_SAMPLES_COMMON_MAIN_DIALOG_FACTORS_LABEL_KEY", new Integer(KeyEvent.VK_F)}, //$NON-NLS-$
        {"IDS_COMPLEX_SAMPLES_COMMON_MAIN_DIALOG_COVARIATES_LABEL", "Kovariaten:"}, //$NON-NLS-$
        {"IDK_COMPLEX_SAMPLES_COMMON_MAIN_DIALOG_COVARIATES_LABEL_KEY", new Integer(KeyEvent.VK_K)}, //$NON-NLS-$
        {"IDS_COMPLEX_SAMPLES_COMMON_MAIN_DIALOG_SUBPOPULATION_VARIABLE_LABEL", "Variable:"}, //$NON-NLS-$
        {"IDK_COMPLEX_SAMPLES_COMMON_MAIN_DIALOG_SUBPOPULATION_VARIABLE_LABEL_KEY", new Integer(KeyEvent.VK_A)}, //$NON-NLS-$
        {"IDS_COMPLEX_SAMPLES_COMMON_MAIN_DIALOG_SUBPOPULATION_CATEGORY_LABEL", "Kategorie:"}, //$NON-NLS-$
        {"IDK_COMPLEX_SAMPLES_COMMON_MAIN_DIALOG_SUBPOPULATION_CATEGORY_LABEL_KEY", new Integer(KeyEvent.VK_G)}, //$NON-NLS-$
        {"IDS_COMPLEX_SAMPLES_COMMON_MAIN_DIALOG_REFERENCE_BUTTON", "Referenzkategorie..."}, //$NON-NLS-$
        {"IDK_COMPLEX_SAMPLES_COMMON_MAIN_DIALOG_REFERENCE_BUTTON_KEY", new Integer(KeyEvent.VK_N)}, //$NON-NLS-$
        {"IDS_COMPLEX_SAMPLES_COMMON_MAIN_DIALOG_HYPOTHESIS_BUTTON", "Hypothesentests..."}, //$NON-NLS-$
        {"IDK_COMPLEX_SAMPLES_COMMON_MAIN_DIALOG_HYPOTHESIS_BUTTON_KEY", new Integer(KeyEvent.VK_H)}, //$NON-NLS-$
        {"IDS_COMPLEX_SAMPLES_COMMON_MAIN_DIALOG_ODDS_RATIOS_BUTTON", "Odds-Verhältnisse..."}, //$NON-NLS-$
        {"IDK_COMPLEX_SAMPLES_COMMON_MAIN_DIALOG_ODDS_RATIOS_BUTTON_KEY", new Integer(KeyEvent.VK_T)}, //$NON-NLS-$
        {"IDS_COMPLEX_SAMPLES_COMMON_MAIN_DIALOG_ESTIMATED_BUTTON", "Geschätzte Mittelwerte"}, //$NON-NLS-$
        {"IDK_COMPLEX_SAMPLES_COMMON_MAIN_DIALOG_ESTIMATED_BUTTON_KEY", new Integer(KeyEvent.VK_Z)}, //$NON-NLS-$
        {"IDS_COMPLEX_SAMPLES_COMMON_MAIN_DIALOG_SAVE_BUTTON", "Speichern..."}, //$NON-NLS-$
        {"IDK_COMPLEX_SAMPLES_COMMON_MAIN_DIALOG_SAVE_BUTTON_KEY", new Integer(KeyEvent.VK_I)}, //$NON-NLS-$

        {"ERR_COMPLEX_SAMPLES_COMMON_MAIN_DIALOG_INCONSISTENT_CATEGORY_VALUE", "Der Wert ist nicht mit dem Typ oder Format der Teilgesamtheitsvariablen konsistent."}, //$NON-NLS-$

        {"IDS_COMPLEX_SAMPLES_LOGISTICS_REGRESSION_SYNTAX_TITLE", "Logistische Regression für komplexe Stichproben"}, //$NON-NLS-$
        {"IDS_COMPLEX_SAMPLES_RATIO_SYNTAX_TITLE", "Verhältnisse für komplexe Stichproben"}, //$NON-NLS-$

        {"IDS_COMPLEX_SAMPLES_COMMON_MODEL_TITLE", "Logistische Regression für komplexe Stichproben: Modell"}, //$NON_NLS-1$
        {"IDS_COMPLEX_SAMPLES_COMMON_MODEL_GLM_TITLE", "Allgemeines lineares Modell für komplexe Stichproben: Modell"}, //$NON_NLS-1$

        {"IDS_COMPLEX_SAMPLES_COMMON_MODEL_SPECIFY_LABEL", "Modelleffekte angeben"}, //$NON-NLS-$
        {"IDS_COMPLEX_SAMPLES_COMMON_MODEL_NESTED_LABEL", "Verschachtelter Term"}, //$NON-NLS-$
        {"IDS_COMPLEX_SAMPLES_COMMON_MODEL_INTERCEPT_LABEL", "Konstanter Term"}, //$NON-NLS-$
        {"IDS_COMPLEX_SAMPLES_COMMON_MODEL_MAINEFFECTS_RADIOBUTTON", "Haupteffekte"}, //$NON-NLS-$
        {"IDK_COMPLEX_SAMPLES_COMMON_MODEL_MAINEFFECTS_RADIOBUTTON_KEY", new Integer(KeyEvent.VK_H)}, //$NON-NLS-$
        {"IDS_COMPLEX_SAMPLES_COMMON_MODEL_CUSTOM_RADIOBUTTON", "Anpassen"}, //$NON-NLS-$
        {"IDK_COMPLEX_SAMPLES_COMMON_MODEL_CUSTOM_RADIOBUTTON_KEY", new Integer(KeyEvent.VK_P)}, //$NON-NLS-$
        {"IDS_COMPLEX_SAMPLES_COMMON_MODEL_FACTORS_LABEL", "Faktoren und Kovariaten:"}, //$NON-NLS-$
        {"IDK_COMPLEX_SAMPLES_COMMON_MODEL_FACTORS_LABEL_KEY", new Integer(KeyEvent.VK_F)}, //$NON-NLS-$
        {"IDS_COMPLEX_SAMPLES_COMMON_MODEL_MODEL_LABEL", "Modell:"}, //$NON-NLS-$
        {"IDK_COMPLEX_SAMPLES_COMMON_MODEL_MODEL_LABEL_KEY", new Integer(KeyEvent.VK_O)}, //$NON-NLS-$
        {"IDS_COMPLEX_SAMPLES_COMMON_MODEL_TERM_LABEL", "Term:"}, //$NON-NLS-$
        {"IDK_COMPLEX_SAMPLES_COMMON_MODEL_TERM_LABEL_KEY", new Integer(KeyEvent.VK_E)}, //$NON-NLS-$
        {"IDS_COMPLEX_SAMPLES_COMMON_MODEL_INTERACTION_BUTTON", "Interaktion"}, //$NON-NLS-$
        {"IDK_COMPLEX_SAMPLES_COMMON_MODEL_INTERACTION_BUTTON_KEY", new Integer(KeyEvent.VK_I)}, //$NON-NLS-$
        {"IDS_COMPLEX_SAMPLES_COMMON_MODEL_NESTING_BUTTON", "Verschachteln"}, //$NON-NLS-$
        {"IDK_COMPLEX_SAMPLES_COMMON_MODEL_NESTING_BUTTON_KEY", new Integer(KeyEvent.VK_N)}, //$NON-NLS-$
        {"IDS_COMPLEX_SAMPLES_COMMON_MODEL_ADDTOMODEL_BUTTON", "Zum Modell hinzufügen"}, //$NON-NLS-$
        {"IDK_COMPLEX_SAMPLES_COMMON_MODEL_ADDTOMODEL_BUTTON_KEY", new Integer(KeyEvent.VK_U)}, //$NON-NLS-$
        {"IDS_COMPLEX_SAMPLES_COMMON_MODEL_CLEAR_BUTTON", "Löschen"}, //$NON-NLS-$
        {"IDK_COMPLEX_SAMPLES_COMMON_MODEL_CLEAR_BUTTON_KEY", new Integer(KeyEvent.VK_L)}, //$NON-NLS-$

        {"IDS_COMPLEX_SAMPLES_COMMON_MODEL_BUILD_TERM_TITLE", "Term(e) erstellen"}, //$NON-NLS-$
        {"IDS_COMPLEX_SAMPLES_COMMON_MODEL_TYPE_LABEL", "Typ:"}, //$NON-NLS-$
        {"IDK_COMPLEX_SAMPLES_COMMON_MODEL_TYPE_LABEL_KEY", new Integer(KeyEvent.VK_T)}, //$NON-NLS-$

        {"IDS_LOGISTIC_REGRESSION_STATISTICS_TITLE", "Logistische Regression für komplexe Stichproben: Statistik"}, //$NON_NLS-1$
        {"IDS_LOGISTIC_REGRESSION_STATISTICS_MODEL_FIT_LABEL", "Anpassungsgüte des Modells"}, //$NON-NLS-$
        {"IDK_LOGISTIC_REGRESSION_STATISTICS_MODEL_FIT_LABEL_KEY", new Integer(KeyEvent.VK_M)}, //$NON-NLS-$
        {"IDS_LOGISTIC_REGRESSION_STATISTICS_PARAMETERS_LABEL", "Parameter"}, //$NON-NLS-$
        {"IDS_LOGISTIC_REGRESSION_STATISTICS_PSEUDO_CHECKBOX", "Pseudo-R-Quadrat"}, //$NON-NLS-$
        {"IDK_LOGISTIC_REGRESSION_STATISTICS_PSEUDO_CHECKBOX_KEY", new Integer(KeyEvent.VK_P)}, //$NON-NLS-$
        {"IDS_LOGISTIC_REGRESSION_STATISTICS_CLASSIFICATION_CHECKBOX", "Klassifikationstabelle"}, //$NON-NLS-$
        {"IDK_LOGISTIC_REGRESSION_STATISTICS_CLASSIFICATION_CHECKBOX_KEY", new Integer(KeyEvent.VK_L)}, //$NON-NLS-$
        {"IDS_LOGISTIC_REGRESSION_STATISTICS_EXP_ESTIMATE_CHECKBOX", "Potenzierte Schätzung"}, //$NON-NLS-$
        {"IDK_LOGISTIC_REGRESSION_STATISTICS_EXP_ESTIMATE_CHECKBOX_KEY", new Integer(KeyEvent.VK_Z)}, //$NON-NLS-$
        {"IDS_LOGISTIC_REGRESSION_STATISTICS_SUMMARY_CHECKBOX", "Auswertungsstatistik für Modellvariablen"}, //$NON-NLS-$
        {"IDK_LOGISTIC_REGRESSION_STATISTICS_SUMMARY_CHECKBOX_KEY", new Integer(KeyEvent.VK_U)}, //$NON-NLS-$
        {"IDS_LOGISTIC_REGRESSION_STATISTICS_SAMPLE_CHECKBOX", "Informationen zum Stichprobendesign"}, //$NON-NLS-$
        {"IDK_LOGISTIC_REGRESSION_STATISTICS_SAMPLE_CHECKBOX_KEY", new Integer(KeyEvent.VK_A)}, //$NON-NLS-$
        {"IDS_COMPLEX_SAMPLES_COMMON_STATISTICS_ESTIMATE_CHECKBOX", "Schätzung"}, //$NON-NLS-$
        {"IDK_COMPLEX_SAMPLES_COMMON_STATISTICS_ESTIMATE_CHECKBOX_KEY", new Integer(KeyEvent.VK_C)}, //$NON-NLS-$
        {"IDS_COMPLEX_SAMPLES_COMMON_STATISTICS_STD_ERROR_CHECKBOX", "Standardfehler"}, //$NON-NLS-$
        {"IDK_COMPLEX_SAMPLES_COMMON_STATISTICS_STD_ERROR_CHECKBOX_KEY", new Integer(KeyEvent.VK_S)}, //$NON-NLS-$
        {"IDS_COMPLEX_SAMPLES_COMMON_STATISTICS_CONFIDENCE_INTERVAL_CHECKBOX", "Konfidenzintervall"}, //$NON-NLS-$
        {"IDK_COMPLEX_SAMPLES_COMMON_STATISTICS_CONFIDENCE_INTERVAL_CHECKBOX_KEY", new Integer(KeyEvent.VK_K)}, //$NON-NLS-$
        {"IDS_COMPLEX_SAMPLES_COMMON_STATISTICS_T_TEST_CHECKBOX", "t-Test"}, //$NON-NLS-$
        {"IDK_COMPLEX_SAMPLES_COMMON_STATISTICS_T_TEST_CHECKBOX_KEY", new Integer(KeyEvent.VK_T)}, //$NON-NLS-$
        {"IDS_COMPLEX_SAMPLES_COMMON_STATISTICS_COVARIANCE_CHECKBOX", "Kovarianzen der Parameterschätzungen"}, //$NON-NLS-$
        {"IDK_COMPLEX_SAMPLES_COMMON_STATISTICS_COVARIANCE_CHECKBOX_KEY", new Integer(KeyEvent.VK_V)}, //$NON-NLS-$
        {"IDS_COMPLEX_SAMPLES_COMMON_STATISTICS_CORRELATION_CHECKBOX", "Korrelationen der Parameterschätzungen"}, //$NON-NLS-$
        {"IDK_COMPLEX_SAMPLES_COMMON_STATISTICS_CORRELATION_CHECKBOX_KEY", new Integer(KeyEvent.VK_R)}, //$NON-NLS-$
        {"IDS_COMPLEX_SAMPLES_COMMON_STATISTICS_DESIGN_CHECKBOX", "Effekt des Stichprobendesigns"}, //$NON-NLS-$
        {"IDK_COMPLEX_SAMPLES_COMMON_STATISTICS_DESIGN_CHECKBOX_KEY", new Integer(KeyEvent.VK_D)}, //$NON-NLS-$
        {"IDS_COMPLEX_SAMPLES_COMMON_STATISTICS_SQUAREROOT_CHECKBOX", "Quadratwurzel aus dem Effekt des Stichprobendesigns"}, //$NON-NLS-$
        {"IDK_COMPLEX_SAMPLES_COMMON_STATISTICS_SQUAREROOT_CHECKBOX_KEY", new Integer(KeyEvent.VK_Q)}, //$NON-NLS-$

        {"IDS_GENERAL_LINEAR_STATISTICS_PARAMETERS_LABEL", "Modellparameter"}, //$NON-NLS-$
        {"IDS_GENERAL_LINEAR_MODEL_STATISTIC_TITLE", "Allgemeines lineares Modell für komplexe Stichproben: Statistik"}, //$NON-NLS-$
        {"IDS_GENERAL_LINEAR_MODEL_POPULATION_CHECK", "Grundgesamtheitsmittelwerte der abhängigen Variablen und der Kovariaten"}, //$NON-NLS-$
        {"IDK_GENERAL_LINEAR_MODEL_POPULATION_CHECK_KEY", new Integer(KeyEvent.VK_G)}, //$NON-NLS-$

        {"IDS_COMPLEX_SAMPLES_COMMON_HYPOTHESIS_TITLE", "Logistische Regression für komplexe Stichproben: Hypothesentest"}, //$NON_NLS-1$
        {"IDS_COMPLEX_SAMPLES_COMMON_GLM_HYPOTHESIS_TITLE", "Allgemeines lineares Modell für komplexe Stichproben: Hypothesentest"}, //$NON_NLS-1$
        {"IDS_COMPLEX_SAMPLES_COMMON_HYPOTHESIS_TEST_STATISTICS_LABEL", "Teststatistik"}, //$NON-NLS-$
        {"IDS_COMPLEX_SAMPLES_COMMON_HYPOTHESIS_SAMPLING_DEGREES_LABEL", "Stichprobenziehung: Freiheitsgrade"}, //$NON-NLS-$
        {"IDS_COMPLEX_SAMPLES_COMMON_HYPOTHESIS_ADJUSTMENT_LABEL", "Anpassung für Mehrfachvergleiche"}, //$NON-NLS-$
        {"ERR_COMPLEX_SAMPLES_COMMON_HYPOTHESIS_TEXTFIELD_ERROR_MESSAGE", "Geben Sie eine positive ganze Zahl ein."}, //$NON-NLS-$

        {"IDS_COMPLEX_SAMPLES_COMMON_HYPOTHESIS_F_RADIOBUTTON", "F"}, //$NON-NLS-$
        {"IDK_COMPLEX_SAMPLES_COMMON_HYPOTHESIS_F_RADIOBUTTON_KEY", new Integer(KeyEvent.VK_F)}, //$NON-NLS-$
        {"IDS_COMPLEX_SAMPLES_COMMON_HYPOTHESIS_ADJUSTED_F_RADIOBUTTON", "F (angepasst)"}, //$NON-NLS-$
        {"IDK_COMPLEX_SAMPLES_COMMON_HYPOTHESIS_ADJUSTED_F_RADIOBUTTON_KEY", new Integer(KeyEvent.VK_A)}, //$NON-NLS-$
        {"IDS_COMPLEX_SAMPLES_COMMON_HYPOTHESIS_CHISQUARE_RADIOBUTTON", "Chi-Quadrat"}, //$NON-NLS-$
        {"IDK_COMPLEX_SAMPLES_COMMON_HYPOTHESIS_CHISQUARE_RADIOBUTTON_KEY", new Integer(KeyEvent.VK_C)}, //$NON-NLS-$
        {"IDS_COMPLEX_SAMPLES_COMMON_HYPOTHESIS_ADJUSTED_CHISQUARE_RADIOBUTTON", "Angepasstes Chi-Quadrat"}, //$NON-NLS-$
        {"IDK_COMPLEX_SAMPLES_COMMON_HYPOTHESIS_ADJUSTED_CHISQUARE_RADIOBUTTON_KEY", new Integer(KeyEvent.VK_P)}, //$NON-NLS-$

        {"IDS_COMPLEX_SAMPLES_COMMON_HYPOTHESIS_BASED_RADIOBUTTON", "Basierend auf dem Stichprobendesign"}, //$NON-NLS-$
        {"IDK_COMPLEX_SAMPLES_COMMON_HYPOTHESIS_BASED_RADIOBUTTON_KEY", new Integer(KeyEvent.VK_N)}, //$NON-NLS-$
        {"IDS_COMPLEX_SAMPLES_COMMON_HYPOTHESIS_FIXED_RADIOBUTTON", "Fest"}, //$NON-NLS-$
        {"IDK_COMPLEX_SAMPLES_COMMON_HYPOTHESIS_FIXED_RADIOBUTTON_KEY", new Integer(KeyEvent.VK_F)}, //$NON-NLS-$
        {"IDS_COMPLEX_SAMPLES_COMMON_HYPOTHESIS_VALUE_LABEL", "Wert:"}, //$NON-NLS-$
        {"IDK_COMPLEX_SAMPLES_COMMON_HYPOTHESIS_VALUE_LABEL_KEY", new Integer(KeyEvent.VK_W)}, //$NON-NLS-$
        {"IDS_COMPLEX_SAMPLES_COMMON_HYPOTHESIS_LEAST_RADIOBUTTON", "Geringste signifikante Differenz"}, //$NON-NLS-$
        {"IDK_COMPLEX_SAMPLES_COMMON_HYPOTHESIS_LEAST_RADIOBUTTON_KEY", new Integer(KeyEvent.VK_G)}, //$NON-NLS-$
        {"IDS_COMPLEX_SAMPLES_COMMON_HYPOTHESIS_SEQUENTIAL_SIDAK_RADIOBUTTON", "Sidak (sequenziell)"}, //$NON-NLS-$
        {"IDK_COMPLEX_SAMPLES_COMMON_HYPOTHESIS_SEQUENTIAL_SIDAK_RADIOBUTTON_KEY", new Integer(KeyEvent.VK_S)}, //$NON-NLS-$
        {"IDS_COMPLEX_SAMPLES_COMMON_HYPOTHESIS_SEQUENTIAL_BONFERRONI_RADIOBUTTON", "Bonferroni sequenziell"}, //$NON-NLS-$
        {"IDK_COMPLEX_SAMPLES_COMMON_HYPOTHESIS_SEQUENTIAL_BONFERRONI_RADIOBUTTON_KEY", new Integer(KeyEvent.VK_Q)}, //$NON-NLS-$
        {"IDS_COMPLEX_SAMPLES_COMMON_HYPOTHESIS_SIDAK_RADIOBUTTON", "Sidak"}, //$NON-NLS-$
        {"IDK_COMPLEX_SAMPLES_COMMON_HYPOTHESIS_SIDAK_RADIOBUTTON_KEY", new Integer(KeyEvent.VK_D)}, //$NON-NLS-$
        {"IDS_COMPLEX_SAMPLES_COMMON_HYPOTHESIS_BONFERRONI_RADIOBUTTON", "Bonferroni"}, //$NON-NLS-$
        {"IDK_COMPLEX_SAMPLES_COMMON_HYPOTHESIS_BONFERRONI_RADIOBUTTON_KEY", new Integer(KeyEvent.VK_B)}, //$NON-NLS-$

        {"IDS_COMPLEX_SAMPLES_COMMON_SAVE_TITLE", "Logistische Regression für komplexe Stichproben: Speichern"}, //$NON_NLS-1$

        {"IDS_COMPLEX_SAMPLES_COMMON_SAVE_SAVE_VARIABLES_LABEL", "Variablen speichern"}, //$NON-NLS-$
        {"IDS_COMPLEX_SAMPLES_COMMON_SAVE_EXPORT_MODEL_SPSS_LABEL", "Modell als SPSS Statistics-Daten exportieren"}, //$NON-NLS-$
        {"IDS_COMPLEX_SAMPLES_COMMON_SAVE_EXPORT_MODEL_XML_LABEL", "Modell als XML exportieren"}, //$NON-NLS-$
        {"IDS_COMPLEX_SAMPLES_COMMON_SAVE_PREDICTED_CAT_CHECKBOX", "Vorhergesagte Kategorie"}, //$NON-NLS-$
        {"IDK_COMPLEX_SAMPLES_COMMON_SAVE_PREDICTED_CAT_CHECKBOX_KEY", new Integer(KeyEvent.VK_O)}, //$NON-NLS-$
        {"IDS_COMPLEX_SAMPLES_COMMON_SAVE_PREDICTED_PROB_CHECKBOX", "Geschätzte Wahrscheinlichkeiten (eine pro Kategorie der abhängigen Variablen)"}, //$NON-NLS-$
        {"IDK_COMPLEX_SAMPLES_COMMON_SAVE_PREDICTED_PROB_CHECKBOX_KEY", new Integer(KeyEvent.VK_R)}, //$NON-NLS-$
        {"IDS_COMPLEX_SAMPLES_COMMON_SAVE_FILE_LABEL", "Datei:"}, //$NON-NLS-$
        {"IDK_COMPLEX_SAMPLES_COMMON_SAVE_FILE_LABEL_KEY", new Integer(KeyEvent.VK_D)}, //$NON-NLS-$
        {"IDS_COMPLEX_SAMPLES_COMMON_SAVE_FILE_LABEL1", "Datei:"}, //$NON-NLS-$
        {"IDK_COMPLEX_SAMPLES_COMMON_SAVE_FILE_LABEL1_KEY", new Integer(KeyEvent.VK_T)}, //$NON-NLS-$
        {"IDS_COMPLEX_SAMPLES_COMMON_SAVE_DATA_BROWSE_BUTTON", "Durchsuchen..."}, //$NON-NLS-$
        {"IDK_COMPLEX_SAMPLES_COMMON_SAVE_DATA_BROWSE_BUTTON_KEY", new Integer(KeyEvent.VK_U)}, //$NON-NLS-$
        {"IDS_COMPLEX_SAMPLES_COMMON_SAVE_XML_BROWSE_BUTTON", "Durchsuchen..."}, //$NON-NLS-$
        {"IDK_COMPLEX_SAMPLES_COMMON_SAVE_XML_BROWSE_BUTTON_KEY", new Integer(KeyEvent.VK_R)}, //$NON-NLS-$

        {"IDS_COMPLEX_SAMPLES_COMMON_SAVE_PARAMETER_COVARIANCE_SPSS_RADIOBUTTON", "Parameterschätzungen und Kovarianzmatrix"}, //$NON-NLS-$
        {"IDK_COMPLEX_SAMPLES_COMMON_SAVE_PARAMETER_COVARIANCE_SPSS_RADIOBUTTON_KEY", new Integer(KeyEvent.VK_M)}, //$NON-NLS-$
        {"IDS_COMPLEX_SAMPLES_COMMON_SAVE_PARAMETER_CORRELATION_RADIOBUTTON", "Parameterschätzungen und Korrelationsmatrix"}, //$NON-NLS-$
        {"IDK_COMPLEX_SAMPLES_COMMON_SAVE_PARAMETER_CORRELATION_RADIOBUTTON_KEY", new Integer(KeyEvent.VK_T)}, //$NON-NLS-$
        {"IDS_COMPLEX_SAMPLES_COMMON_SAVE_PARAMETER_COVARIANCE_XML_RADIOBUTTON", "Parameterschätzungen und Kovarianzmatrix"}, //$NON-NLS-$
        {"IDK_COMPLEX_SAMPLES_COMMON_SAVE_PARAMETER_COVARIANCE_XML_RADIOBUTTON_KEY", new Integer(KeyEvent.VK_C)}, //$NON-NLS-$
        {"IDS_COMPLEX_SAMPLES_COMMON_SAVE_PARAMETER_ESTIMATES_ONLY_RADIOBUTTON", "Nur Parameterschätzungen"}, //$NON-NLS-$
        {"IDK_COMPLEX_SAMPLES_COMMON_SAVE_PARAMETER_ESTIMATES_ONLY_RADIOBUTTON_KEY", new Integer(KeyEvent.VK_E)}, //$NON-NLS-$

        {"IDS_COMPLEX_SAMPLES_COMMON_SAVE_SPSS_FILE_DIALOG_TITLE", "SPSS Statistics-Datendatei angeben"}, //$NON-NLS-$
        {"IDS_COMPLEX_SAMPLES_COMMON_SAVE_SPSS_FILE_FILTER", "SPSS Statistics (*.sav)"}, //$NON-NLS-$
        {"IDS_COMPLEX_SAMPLES_COMMON_SAVE_SPSS_FILE_EXTENSION", ".sav"}, //$NON-NLS-$

        {"IDS_COMPLEX_SAMPLES_COMMON_SAVE_XML_FILE_DIALOG_TITLE", "Modelldatei angeben"}, //$NON-NLS-$
        {"IDS_COMPLEX_SAMPLES_COMMON_SAVE_XML_FILE_FILTER", "Extensible Markup Language (*.xml)"}, //$NON-NLS-$
        {"IDS_COMPLEX_SAMPLES_COMMON_SAVE_XML_FILE_EXTENSION", ".xml"}, //$NON-NLS-$
        {"IDS_COMPLEX_SAMPLES_GLM_SAVE_TITLE", "Allgemeines lineares Modell für komplexe Stichproben: Speichern"}, //$NON-NLS-$
        {"IDS_COMPLEX_SAMPLES_GENERAL_LINEAR_SAVE_PREDICTED_VALUES_CHECKBOX", "Vorhergesagte Werte"}, //$NON-NLS-$
        {"IDK_COMPLEX_SAMPLES_GENERAL_LINEAR_SAVE_PREDICTED_VALUES_CHECKBOX_KEY", new Integer(KeyEvent.VK_V)}, //$NON-NLS-$
        {"IDS_COMPLEX_SAMPLES_GENERAL_LINEAR_SAVE_RESIDUALS_CHECKBOX", "Residuen"}, //$NON-NLS-$
        {"IDK_COMPLEX_SAMPLES_GENERAL_LINEAR_SAVE_RESIDUALS_CHECKBOX_KEY", new Integer(KeyEvent.VK_R)}, //$NON-NLS-$


        {"ERR_PROXSCAL_EXISTING_ERROR_MESSAGE", "Die Datei %s ist bereits vorhanden. Ersetzen?"}, //$NON-NLS-$

        // SYNTAX generation
        {"IDS_COMPLEX_SAMPLES_GLM_SYNTAX_TITLE", "Allgemeines lineares Modell für komplexe Stichproben"}, //$NON-NLS-$

        {"IDS_LOGISTIC_REGRESSION_OPTIONS_TITLE", "Logistische Regression für komplexe Stichproben: Optionen"}, //$NON_NLS-1$
        {"IDS_LOGISTIC_REGRESSION_OPTIONS_ESTIMATION_LABEL", "Schätzung"}, //$NON-NLS-$
        {"IDS_LOGISTIC_REGRESSION_OPTIONS_MAX_ITERATION_LABEL", "Maximalzahl der Iterationen"}, //$NON-NLS-$
        {"IDK_LOGISTIC_REGRESSION_OPTIONS_MAX_ITERATION_LABEL_KEY", new Integer(KeyEvent.VK_M)}, //$NON-NLS-$
        {"IDS_LOGISTIC_REGRESSION_OPTIONS_MAX_STEP_LABEL", "Maximalzahl für Schritthalbierung:"}, //$NON-NLS-$
        {"IDK_LOGISTIC_REGRESSION_OPTIONS_MAX_STEP_LABEL_KEY", new Integer(KeyEvent.VK_S)}, //$NON-NLS-$
        {"IDS_LOGISTIC_REGRESSION_OPTIONS_LIMIT_ITERATIONS_PARA_ESTIMATES_CHECKBOX", "Iterationen auf der Grundlage der Änderung bei den Parameterschätzern begrenzen"}, //$NON-NLS-$
        {"IDK_LOGISTIC_REGRESSION_OPTIONS_LIMIT_ITERATIONS_PARA_ESTIMATES_CHECKBOX_KEY", new Integer(KeyEvent.VK_L)}, //$NON-NLS-$
        {"IDS_LOGISTIC_REGRESSION_OPTIONS_MIN_CHANGE_PARA_LABEL", "Minimale Veränderung:"}, //$NON-NLS-$
        {"IDK_LOGISTIC_REGRESSION_OPTIONS_MIN_CHANGE_PARA_LABEL_KEY", new Integer(KeyEvent.VK_N)}, //$NON-NLS-$
        {"IDS_LOGISTIC_REGRESSION_OPTIONS_MIN_CHANGE_LOG_LABEL", "Minimale Veränderung:"}, //$NON-NLS-$
        {"IDK_LOGISTIC_REGRESSION_OPTIONS_MIN_CHANGE_LOG_LABEL_KEY", new Integer(KeyEvent.VK_G)}, //$NON-NLS-$
        {"IDS_LOGISTIC_REGRESSION_OPTIONS_TYPE1_LABEL", "Typ:"}, //$NON-NLS-$
        {"IDK_LOGISTIC_REGRESSION_OPTIONS_TYPE1_LABEL_KEY", new Integer(KeyEvent.VK_Y)}, //$NON-NLS-$
        {"IDS_LOGISTIC_REGRESSION_OPTIONS_TYPE2_LABEL", "Typ:"}, //$NON-NLS-$
        {"IDK_LOGISTIC_REGRESSION_OPTIONS_TYPE2_LABEL_KEY", new Integer(KeyEvent.VK_P)}, //$NON-NLS-$
        {"IDS_LOGISTIC_REGRESSION_OPTIONS_TYPE_COMBO", new String[] {"Relativ","Absolut"}}, //$NON-NLS-$
        {"IDS_LOGISTIC_REGRESSION_OPTIONS_LIMIT_ITERATIONS_LOG_CHECKBOX", "Iterationen auf der Grundlage der Log-Likelihood-Änderung begrenzen."}, //$NON-NLS-$
        {"IDK_LOGISTIC_REGRESSION_OPTIONS_LIMIT_ITERATIONS_LOG_CHECKBOX_KEY", new Integer(KeyEvent.VK_T)}, //$NON-NLS-$
        {"IDS_LOGISTIC_REGRESSION_OPTIONS_CHECK_DATAPOINTS_CHECKBOX", "Prüfung auf vollständige Trennung der Datenpunkte"}, //$NON-NLS-$
        {"IDK_LOGISTIC_REGRESSION_OPTIONS_CHECK_DATAPOINTS_CHECKBOX_KEY", new Integer(KeyEvent.VK_K)}, //$NON-NLS-$

        {"IDS_LOGISTIC_REGRESSION_OPTIONS_START_ITERATION_LABEL", "Beginn der Iteration:"}, //$NON-NLS-$
        {"IDK_LOGISTIC_REGRESSION_OPTIONS_START_ITERATION_LABEL_KEY", new Integer(KeyEvent.VK_R)}, //$NON-NLS-$
        {"IDS_LOGISTIC_REGRESSION_OPTIONS_DISPLAY_ITERATION_CHECKBOX", "Iterationsverlauf anzeigen"}, //$NON-NLS-$
        {"IDK_LOGISTIC_REGRESSION_OPTIONS_DISPLAY_ITERATION_CHECKBOX_KEY", new Integer(KeyEvent.VK_V)}, //$NON-NLS-$
        {"IDS_LOGISTIC_REGRESSION_OPTIONS_INCREMENT_LABEL", "Inkrement:"}, //$NON-NLS-$
        {"IDK_LOGISTIC_REGRESSION_OPTIONS_INCREMENT_LABEL_KEY", new Integer(KeyEvent.VK_I)}, //$NON-NLS-$
        {"IDS_LOGISTIC_REGRESSION_OPTIONS_GENERAL_LABEL", "Diese Einstellung gilt für Kategoriale Designvariablen und Modellvariablen."}, //$NON-NLS-$
        {"IDS_COMPLEX_SAMPLES_COMMON_OPTIONS_USER_MISSING_VALUES_LABEL", "Benutzerdefiniert fehlende Werte"}, //$NON-NLS-$
        {"IDS_COMPLEX_SAMPLES_COMMON_OPTIONS_INVALID_RADIOBUTTON", "Als ungültig behandeln"}, //$NON-NLS-$
        {"IDK_COMPLEX_SAMPLES_COMMON_OPTIONS_INVALID_RADIOBUTTON_KEY", new Integer(KeyEvent.VK_U)}, //$NON-NLS-$
        {"IDS_COMPLEX_SAMPLES_COMMON_OPTIONS_VALID_RADIOBUTTON", "Als gültig behandeln"}, //$NON-NLS-$
        {"IDK_COMPLEX_SAMPLES_COMMON_OPTIONS_VALID_RADIOBUTTON_KEY", new Integer(KeyEvent.VK_G)}, //$NON-NLS-$

        {"IDS_COMPLEX_SAMPLES_COMMON_OPTIONS_CONFIDENCE_LABEL", "Konfidenzintervall(%):"}, //$NON-NLS-$
        {"IDK_COMPLEX_SAMPLES_COMMON_OPTIONS_CONFIDENCE_LABEL_KEY", new Integer(KeyEvent.VK_K)}, //$NON-NLS-$
        {"ERR_COMPLEX_SAMPLES_COMMON_OPTIONS_MISSING_VALUES_PRESENT_ERROR", "Bei mindestens einer Kategorie für Teilgesamtheiten oder Referenzen handelt es sich um einen benutzerdefiniert fehlenden Wert. Sollen die benutzerdefiniert fehlenden Kategorien für Teilgesamtheiten und Referenzen auf den Standardwert zurückgesetzt werden?"}, //$NON-NLS-$
        {"IDS_GENERAL_LINEAR_OPTIONS_GENERAL_LABEL", "Diese Einstellung gilt für Faktoren, Teilgesamtheitsvariablen und kategoriale Designvariablen."}, //$NON-NLS-$
        {"IDS_GENERAL_LINEAR_MODEL_OPTIONS_TITLE", "Allgemeines lineares Modell für komplexe Stichproben: Optionen"}, //$NON_NLS-1$
        // END_NLS

        {"IDS_LOGISTIC_REGRESSION_REF_CAT_TITLE", "Logistische Regression für komplexe Stichproben: Referenzkategorie"}, //$NON_NLS-1$
        {"IDS_LOGISTIC_REGRESSION_REF_CAT_LABEL", "Referenzkategorie"}, //$NON-NLS-$
        {"IDS_LOGISTIC_REGRESSION_REF_CAT_HIGHEST_VALUE_RADIOBUTTON", "Größtem Wert"}, //$NON-NLS-$
        {"IDK_LOGISTIC_REGRESSION_REF_CAT_HIGHEST_VALUE_RADIOBUTTON_KEY", new Integer(KeyEvent.VK_G)}, //$NON-NLS-$
        {"IDS_LOGISTIC_REGRESSION_REF_CAT_LOWEST_VALUE_RADIOBUTTON", "Kleinstem Wert"}, //$NON-NLS-$
        {"IDK_LOGISTIC_REGRESSION_REF_CAT_LOWEST_VALUE_RADIOBUTTON_KEY", new Integer(KeyEvent.VK_K)}, //$NON-NLS-$
        {"IDS_LOGISTIC_REGRESSION_REF_CAT_CUSTOM_RADIOBUTTON", "Anpassen"}, //$NON-NLS-$
        {"IDK_LOGISTIC_REGRESSION_REF_CAT_CUSTOM_RADIOBUTTON_KEY", new Integer(KeyEvent.VK_N)}, //$NON-NLS-$
        {"IDS_LOGISTIC_REGRESSION_REF_CAT_VALUE_LABEL", "Wert:"}, //$NON-NLS-$
        {"IDK_LOGISTIC_REGRESSION_REF_CAT_VALUE_LABEL_KEY", new Integer(KeyEvent.VK_W)}, //$NON-NLS-$
        {"ERR_LOGISTIC_REGRESSION_REF_CAT_WARNING_MESSAGE", "Geben Sie eine Referenzkategorie ein."}, //$NON-NLS-$

        {"IDS_LOGISTIC_REGRESSION_ODDS_RATIOS_TITLE", "Logistische Regression für komplexe Stichproben: Odds-Verhältnis"}, //$NON_NLS-1$
        {"IDS_LOGISTIC_REGRESSION_ODDS_RATIOS_FACTORS_LABEL", "Faktoren:"}, //$NON-NLS-$
        {"IDK_LOGISTIC_REGRESSION_ODDS_RATIOS_FACTORS_LABEL_KEY", new Integer(KeyEvent.VK_F)}, //$NON-NLS-$
        {"IDS_LOGISTIC_REGRESSION_ODDS_RATIOS_COMPARING_FACTORS_LABEL", "Odds-Verhältnisse für den Vergleich von Faktorstufen:"}, //$NON-NLS-$
        {"IDK_LOGISTIC_REGRESSION_ODDS_RATIOS_COMPARING_FACTORS_LABEL_KEY", new Integer(KeyEvent.VK_O)}, //$NON-NLS-$
        {"IDS_LOGISTIC_REGRESSION_ODDS_RATIOS_COVARIATES_LABEL", "Kovariaten:"}, //$NON-NLS-$
        {"IDK_LOGISTIC_REGRESSION_ODDS_RATIOS_COVARIATES_LABEL_KEY", new Integer(KeyEvent.VK_K)}, //$NON-NLS-$

        {"IDS_LOGISTIC_REGRESSION_ODDS_RATIOS_COVARIATES_VALUES_LABEL", "Odds-Verhältnisse für Veränderungen der Variablenwerte:"}, //$NON-NLS-$
        {"IDK_LOGISTIC_REGRESSION_ODDS_RATIOS_COVARIATES_VALUES_LABEL_KEY", new Integer(KeyEvent.VK_R)}, //$NON-NLS-$
        {"IDS_LOGISTIC_REGRESSION_ODDS_RATIOS_FACTOR_COLUMN_LABEL", "Faktor"}, //$NON-NLS-$
        {"IDS_LOGISTIC_REGRESSION_ODDS_RATIOS_REF_CAT_COLUMN_LABEL", "Referenzkategorie"}, //$NON-NLS-$
        {"IDS_LOGISTIC_REGRESSION_ODDS_RATIOS_COVARIATE_COLUMN_LABEL", "Kovariate"}, //$NON-NLS-$
        {"IDS_LOGISTIC_REGRESSION_ODDS_RATIOS_UNITSOFCHANGE_COLUMN_LABEL", "Änderungseinheiten"}, //$NON-NLS-$
        {"IDS_LOGISTIC_REGRESSION_ODDS_RATIOS_GENERAL_LABEL", "Für jede Variable wird in den Rastern für die Odds-Verhältnisse genau ein Set kumulativer Odds-Verhältnisse erstellt. Für jedes Set werden alle anderen Faktoren im Modell auf der höchsten Ebene ausgewertet; alle anderen Kovariaten werden bei ihrem Mittelwert ausgewertet."}, //$NON-NLS-$
        {"IDS_LOGISTIC_REGRESSION_ODDS_RATIOS_COMBOBOX_HIGHEST_OPTION", "(Größter Wert)"}, //$NON-NLS-$
        {"IDS_LOGISTIC_REGRESSION_ODDS_RATIOS_COMBOBOX_LOWEST_OPTION", "(Kleinster Wert)"}, //$NON-NLS-$
        {"ERR_LOGISTIC_REGRESSION_ODDS_RATIOS_INVALID_NUMBER_MESSAGE", "Geben Sie einen Wert ungleich 0 ein."}, //$NON-NLS-$
        {"ERR_LOGISTIC_REGRESSION_ODDS_RATIOS_DUPLICATE_TABLE_ELEMENTS_MESSAGE", "Doppelte Spezifikationen im Raster verwerfen?"}, //$NON-NLS-$

        //GLM
        //START_NLS
        {"IDS_STATISTIC_BUTTON", "Statistik"}, //$NON-NLS-$
        {"IDK_STATISTIC_BUTTON_KEY", new Integer(KeyEvent.VK_S)}, //$NON-NLS-$

        {"IDS_ESTIMATE_BUTTON", "Schätzung"}, //$NON-NLS-$
        {"IDK_ESTIMATE_BUTTON_KEY", new Integer(KeyEvent.VK_C)}, //$NON-NLS-$

        {"IDS_GLM_ESTIMTE_MEANS_SIMPLE_VALUE", "Einfach"}, //$NON-NLS-$
        {"IDS_GLM_ESTIMTE_MEANS_DEVIATION_VALUE", "Abweichung"}, //$NON-NLS-$

        {"IDS_GLM_ESTIMATE_MEANS_TITLE", "Allgemeines lineares Modell für komplexe Stichproben: Geschätzte Mittelwerte"}, //$NON-NLS-$

        {"IDS_GLM_DISPLAY_MEAN_CHECK", "Mittelwert für Grundgesamtheit anzeigen"}, //$NON-NLS-$
        {"IDK_GLM_DISPLAY_MEAN_CHECK_KEY", new Integer(KeyEvent.VK_M)}, //$NON-NLS-$
        //END_NLS

        //START_NLS

        {"IDS_GLM_FACTOR_LABEL", "Faktoren und Interaktionen:"}, //$NON-NLS-$
        {"IDK_GLM_FACTOR_LABEL_KEY", new Integer(KeyEvent.VK_F)}, //$NON-NLS-$
        {"IDS_GLM_DISPLAY_LABEL", "Mittelwerte anzeigen für:"}, //$NON-NLS-$
        {"IDK_GLM_DISPLAY_LABEL_KEY", new Integer(KeyEvent.VK_T)}, //$NON-NLS-$

        //table title
        {"IDS_GLM_COLUMN1", "Term"}, //$NON-NLS-$
        {"IDS_GLM_COLUMN2", "Kontrast"}, //$NON-NLS-$
        {"IDS_GLM_COLUMN3", "Referenzkategorie"}, //$NON-NLS-$
        {"ERR_GLM_TABLE_PANEL_DUPLICATE_MESSAGE", "Doppelte Spezifikationen im Raster verwerfen?"}, //$NON-NLS-$
        //combo box elements
        {"IDS_GLM_COMBO_VALUES", new String[] {"Keine","Einfach", "Abweichung", "Differenz","Helmert","Wiederholt","Polynomial"}}, //$NON-NLS-$
        {"ERR_GLM_REFERENCE_CATEGORY_ERROR", "Geben Sie eine Referenzkategorie ein"}, //$NON-NLS-$
        {"IDS_GLM_COLUMN3", "Referenzkategorie"}, //$NON-NLS-$

        {"ERR_ESTIMATED_MEANS_CATEGORY_VALUE_ERROR_MESSAGE", "Der Wert der Referenzkategorie ist nicht mit dem Typ oder dem Format der Faktorvariablen konsistent."}, //$NON-NLS-$

        //END_NLS


        //CS PLAN
        //START_NLS

        {"ERR_CS_PLAN_FILE_NOT_FOUND", "Plandatei nicht gefunden: %s"}, //$NON-NLS-$
        {"ERR_CS_PLAN_NOT_VALID_PLAN", "Die Plandatei ist nicht gültig."}, //$NON-NLS-$
        {"ERR_CS_PLAN_VARIABLES_REQUIRED_NUMERIC", "Folgende Planvariablen müssen numerisch sein: %s."}, //$NON-NLS-$
        {"ERR_CS_PLAN_VARIABLES_DO_NOT_MATCH", "Folgende Planvariablen sind nicht in der Arbeitsdatendatei vorhanden:\n%s.\nÜberprüfen Sie, ob die richtige Plandatei angegeben wurde."}, //$NON-NLS-$
        {"ERR_CS_PLAN_JOINT_PROBABILITIES_FILE_NOT_FOUND", "Datei für gemeinsame Wahrscheinlichkeiten (%s) wurde nicht gefunden."}, //$NON-NLS-$
        {"ERR_CS_PLAN_WR_PLAN_JOINT_PROBABILITIES_FILE_IGNORE", "Die Datei für gemeinsame Wahrscheinlichkeiten wird ignoriert, da für den Plan keine Schätzung für ungleiche Wahrscheinlichkeiten OZ erforderlich ist."}, //$NON-NLS-$
        {"ERR_CS_PLAN_JOINT_PROBABILITIES_FILE_SPECIFY", "Eine Datei für gemeinsame Wahrscheinlichkeiten muss angegeben werden, da für den Plan eine Schätzung für ungleiche Wahrscheinlichkeiten OZ erforderlich ist."}, //$NON-NLS-$

        {"IDS_CS_PLAN_TEXT", "Wenn Sie nicht über eine Plandatei für Ihre komplexe Stichprobe verfügen, können Sie eine Plandatei mithilfe des Analysevorbereitungsassistenten erstellen. Wählen Sie im Menü \"Komplexe Stichproben\" die Option \"Für Analyse vorbereiten\", um den Assistenten aufzurufen. "}, //$NON-NLS-$
        {"IDS_CS_JOINT_PROB_PANEL", "Gemeinsame Wahrscheinlichkeiten"}, //$NON-NLS-$
        {"IDS_CS_JOINT_PROB_TEXT", "Gemeinsame Wahrscheinlichkeiten sind erforderlich, wenn für den Plan eine Schätzung für ungleiche Wahrscheinlichkeiten OZ erforderlich ist. Andernfalls werden sie ignoriert."}, //$NON-NLS-$
        {"IDS_CS_BROWSE_TYPE_DESC_FILTER", "SPSS Statistics (*.sav)"}, //$NON-NLS-$
        {"IDS_CS_PLAN_TYPE_DESC_FILTER", "KS-Plan (*.csplan, *.csaplan)"}, //$NON-NLS-$
        {"IDS_CS_PLAN_TYPE_DESC_FILE_EXTENSION", ".csplan,.csaplan"}, //$NON-NLS-$
        {"IDS_COMPLEX_SAMPLES_OPTIONS_BORDER", "Anzeige für Teilgesamtheiten"}, //$NON-NLS-$
        {"IDS_COMPLEX_SAMPLES_RADIO_SAME_TABLE", "Alle in derselben Tabelle"}, //$NON-NLS-$
        {"IDK_COMPLEX_SAMPLES_RADIO_SAME_TABLE_KEY", new Integer(KeyEvent.VK_A)}, //$NON-NLS-$
        {"IDS_COMPLEX_SAMPLES_RADIO_SEPARATE_TABLE", "Jeweils in einer eigenen Tabelle"}, //$NON-NLS-$
        {"IDK_COMPLEX_SAMPLES_RADIO_SEPARATE_TABLE_KEY", new Integer(KeyEvent.VK_E)}, //$NON-NLS-$
        //END_NLS
        {"IDS_CS_FREQUENCY_TITLE", "Plan für komplexe Stichproben für Verhältnisanalyse"}, //$NON-NLS-$
        {"IDS_CS_FREQUENCY_GENERATE_SYNTAX", "Häufigkeiten für komplexe Stichproben"}, //$NON-NLS-$
        {"IDS_CS_FREQUENCY_OPTIONS_TITLE", "Häufigkeiten für komplexe Stichproben: Optionen"}, //$NON-NLS-$
        {"IDS_CS_FREQUENCY_SOURCE_LIST_LABEL", "Variablen:"}, //$NON-NLS-$
        {"IDK_CS_FREQUENCY_SOURCE_LIST_LABEL_KEY", new Integer(KeyEvent.VK_V)}, //$NON-NLS-$
        {"ERR_CS_FREQUENCY_TARGET_LIST_ERROR", "In der Liste \"Häufigkeitstabellen\" sind keine Planvariablen zulässig."}, //$NON-NLS-$
        {"IDS_CS_FREQUENCY_TARGET_LIST1_LABEL", "Häufigkeitstabellen:"}, //$NON-NLS-$
        {"IDK_CS_FREQUENCY_TARGET_LIST1_LABEL_KEY", new Integer(KeyEvent.VK_H)}, //$NON-NLS-$
        {"IDS_CS_FREQUENCY_TARGET_LIST2_LABEL", "Teilgesamtheiten:"}, //$NON-NLS-$
        {"IDK_CS_FREQUENCY_TARGET_LIST2_LABEL_KEY", new Integer(KeyEvent.VK_L)}, //$NON-NLS-$
        {"IDS_CS_FREQUENCY_EACH_COMBINATIONS", "Jede Kombination von Kategorien definiert eine Teilgesamtheit."}, //$NON-NLS-$

        //STAT DIALOG
        {"IDS_CS_FREQUENCY_STATISTICS_TITLE", "Häufigkeiten für komplexe Stichproben: Statistiken"}, //$NON-NLS-$
        {"IDS_CS_FREQUENCY_CELL_BORDER", "Zellen"}, //$NON-NLS-$
        {"IDS_CS_FREQUENCY_STATISTICS_BORDER", "Statistik"}, //$NON-NLS-$

        {"IDS_CS_FREQUENCY_CHECK_POPULATION", "Umfang der Grundgesamtheit"}, //$NON-NLS-$
        {"IDK_CS_FREQUENCY_CHECK_POPULATION_KEY", new Integer(KeyEvent.VK_G)}, //$NON-NLS-$
        {"IDS_CS_FREQUENCY_CHECK_TABLE", "Tabellenprozente"}, //$NON-NLS-$
        {"IDK_CS_FREQUENCY_CHECK_TABLE_KEY", new Integer(KeyEvent.VK_T)}, //$NON-NLS-$
        {"IDS_CS_FREQUENCY_CHECK_STANDARD", "Standardfehler"}, //$NON-NLS-$
        {"IDK_CS_FREQUENCY_CHECK_STANDARD_KEY", new Integer(KeyEvent.VK_S)}, //$NON-NLS-$
        {"IDS_CS_FREQUENCY_CHECK_CONFIDENCE", "Konfidenzintervall"}, //$NON-NLS-$
        {"IDK_CS_FREQUENCY_CHECK_CONFIDENCE_KEY", new Integer(KeyEvent.VK_F)}, //$NON-NLS-$
        {"IDS_CS_FREQUENCY_CHECK_COEFFICIENT", "Variationskoeffizient"}, //$NON-NLS-$
        {"IDK_CS_FREQUENCY_CHECK_COEFFICIENT_KEY", new Integer(KeyEvent.VK_I)}, //$NON-NLS-$
        {"IDS_CS_FREQUENCY_CHECK_TEST", "Test auf gleiche Spaltenanteile"}, //$NON-NLS-$
        {"IDK_CS_FREQUENCY_CHECK_TEST_KEY", new Integer(KeyEvent.VK_E)}, //$NON-NLS-$
        {"IDS_CS_FREQUENCY_CHECK_UNWEIGHTED", "Ungewichtete Anzahl"}, //$NON-NLS-$
        {"IDK_CS_FREQUENCY_CHECK_UNWEIGHTED_KEY", new Integer(KeyEvent.VK_U)}, //$NON-NLS-$
        {"IDS_CS_FREQUENCY_CHECK_DESIGN", "Effekt des Stichprobendesigns"}, //$NON-NLS-$
        {"IDK_CS_FREQUENCY_CHECK_DESIGN_KEY", new Integer(KeyEvent.VK_D)}, //$NON-NLS-$
        {"IDS_CS_FREQUENCY_CHECK_SQUARE", "Quadratwurzel aus dem Effekt des Stichprobendesigns"}, //$NON-NLS-$
        {"IDK_CS_FREQUENCY_CHECK_SQUARE_KEY", new Integer(KeyEvent.VK_Q)}, //$NON-NLS-$
        {"IDS_CS_FREQUENCY_CHECK_CUMULATIVE", "Kumulative Werte"}, //$NON-NLS-$
        {"IDK_CS_FREQUENCY_CHECK_CUMULATIVE_KEY", new Integer(KeyEvent.VK_K)}, //$NON-NLS-$


        {"IDS_CS_FREQUENCY_LEVEL_LABEL", "Stufe (%):"}, //$NON-NLS-$
        {"IDK_CS_FREQUENCY_LEVEL_LABBEL_KEY", new Integer(KeyEvent.VK_F)}, //$NON-NLS-$

        {"ERR_CS_FREQUENCY_STATISTICS_CELLS_ERROR", "In der Gruppe \"Zellen\" muss mindestens ein Item ausgewählt sein."}, //$NON-NLS-$
        {"ERR_CS_FREQUENCY_STATISTICS_STATISTICS_ERROR", "In der Gruppe \"Statistiken\" muss mindestens ein Item ausgewählt sein."}, //$NON-NLS-$


        //MISSING DIALOG
        {"IDS_CS_FREQUENCY_MISSING_TITLE", "Häufigkeiten für komplexe Stichproben: Fehlende Werte"}, //$NON-NLS-$

        {"IDS_CS_FREQUENCY_MISSING_TABLE_BORDER", "Tabelle"}, //$NON-NLS-$
        {"IDS_CS_FREQUENCY_MISSING_DESIGN_BORDER", "Kategoriale Designvariablen"}, //$NON-NLS-$

        {"IDS_CS_FREQUENCY_RADIO_USE_TABLE", "Alle verfügbaren Daten verwenden (tabellenweiser Ausschluss)"}, //$NON-NLS-$
        {"IDK_CS_FREQUENCY_RADIO_USE_TABLE_KEY", new Integer(KeyEvent.VK_A)}, //$NON-NLS-$
        {"IDS_CS_FREQUENCY_RADIO_USE_LISTWISE", "Einheitliche Fallbasis für alle metrischen Variablen (listenweiser Ausschluss)"}, //$NON-NLS-$
        {"IDK_CS_FREQUENCY_RADIO_USE_LISTWISE_KEY", new Integer(KeyEvent.VK_B)}, //$NON-NLS-$
        {"IDS_CS_FREQUENCY_RADIO_USE_USER_INVALID", "Benutzerdefiniert fehlende Werte sind ungültig"}, //$NON-NLS-$
        {"IDK_CS_FREQUENCY_RADIO_USE_USER_INVALID_KEY", new Integer(KeyEvent.VK_I)}, //$NON-NLS-$
        {"IDS_CS_FREQUENCY_RADIO_USE_USER_VALID", "Benutzerdefiniert fehlende Werte sind gültig"}, //$NON-NLS-$
        {"IDK_CS_FREQUENCY_RADIO_USE_USER_VALID_KEY", new Integer(KeyEvent.VK_Z)}, //$NON-NLS-$

        {"IDS_CS_FREQUENCY_CASES_DESCRIPTION", "Fälle mit ungültigen Daten für eine kategoriale Designvariable werden aus der Analyse ausgeschlossen."}, //$NON-NLS-$

        // DESC DIALOG
        {"IDS_CS_DESC_TITLE", "Plan für komplexe Stichproben für deskriptive Analyse"}, //$NON-NLS-$
        //START NLS
        {"IDS_CS_PLAN_FILE_LABEL", "Datei:"}, //$NON-NLS-$
        {"IDK_CS_PLAN_FILE_LABEL_KEY", new Integer(KeyEvent.VK_D)}, //$NON-NLS-$

        {"IDS_CS_PLAN_BROWSE_BUTTON", "Durchsuchen..."}, //$NON-NLS-$
        {"IDK_CS_PLAN_BROWSE_BUTTON_KEY", new Integer(KeyEvent.VK_U)}, //$NON-NLS-$

        {"IDS_CS_USE_DEF_FILE_TEXT", "(anhand des Namens der Plandatei)"}, //$NON-NLS-$
        {"IDS_CS_OPEN_DATASET_RADIO", "Ein offenes Dataset"}, //$NON-NLS-$
        {"IDK_CS_OPEN_DATASET_RADIO_KEY", new Integer(KeyEvent.VK_O)}, //$NON-NLS-$
        {"IDS_CS_CUSTOM_FILE_RADIO", "Benutzerdefinierte Datei"}, //$NON-NLS-$
        {"IDK_CS_CUSTOM_FILE_RADIO_KEY", new Integer(KeyEvent.VK_Z)}, //$NON-NLS-$

        {"IDS_CS_CUSTOM_FILE_LABEL", "Datei:"}, //$NON-NLS-$
        {"IDK_CS_CUSTOM_FILE_LABEL_KEY", new Integer(KeyEvent.VK_T)}, //$NON-NLS-$

        {"IDS_CS_CUSTOM_BROWSE_BUTTON", "Durchsuchen..."}, //$NON-NLS-$
        {"IDK_CS_CUSTOM_BROWSE_BUTTON_KEY", new Integer(KeyEvent.VK_R)}, //$NON-NLS-$

        {"IDS_CS_BROWSE_TYPE_FILE_TITLE", "Datei für gemeinsame Wahrscheinlichkeiten öffnen"}, //$NON-NLS-$
        {"IDS_CS_PLAN_TYPE_FILE_TITLE", "Plandatei öffnen"}, //$NON-NLS-$
        // END NLS

        {"IDS_CS_DESC_SYNTAX_TITLE", "Deskriptive Statistiken für komplexe Stichproben"}, //$NON-NLS-$

        {"IDS_COMP_SAMP_DESC_TITLE", "Deskriptive Statistiken für komplexe Stichproben"}, //$NON-NLS-$
        {"IDS_COMP_SAMP_DESC_SOURCE_LIST_LABEL", "Variablen:"}, //$NON-NLS-$
        {"IDK_COMP_SAMP_DESC_SOURCE_LIST_LABEL_KEY", new Integer(KeyEvent.VK_V)}, //$NON-NLS-$
        {"IDS_COMP_SAMP_DESC_TARGET_LIST1_LABEL", "Maße:"}, //$NON-NLS-$
        {"IDK_COMP_SAMP_DESC_TARGET_LIST1_LABEL_KEY", new Integer(KeyEvent.VK_E)}, //$NON-NLS-$
        {"IDS_COMP_SAMP_DESC_TARGET_LIST2_LABEL", "Teilgesamtheiten:"}, //$NON-NLS-$
        {"IDK_COMP_SAMP_DESC_TARGET_LIST2_LABEL_KEY", new Integer(KeyEvent.VK_L)}, //$NON-NLS-$

        {"IDS_COMP_SAMP_DESC_OPTIONS_TITLE", "Deskriptive Statistiken für komplexe Stichproben: Optionen"}, //$NON-NLS-$

        {"ERR_COMP_SAMP_DESC_MEASURES_MSG", "In der Liste \"Maße\" können keine Planvariablen verwendet werden."}, //$NON-NLS-$
        {"IDS_COMP_SAMP_DESC_STATISTICS_TITLE", "Deskriptive Statistiken für komplexe Stichproben: Statistiken"}, //$NON-NLS-$
        {"IDS_COMP_SAMP_DESC_SUM_BORDER", "Auswertungen"}, //$NON-NLS-$
        {"IDS_COMP_SAMP_DESC_MEAN_TEST_CHECK", "t-Test"}, //$NON-NLS-$
        {"IDK_COMP_SAMP_DESC_MEAN_TEST_CHECK_KEY", new Integer(KeyEvent.VK_T)}, //$NON-NLS-$
        {"IDS_COMP_SAMP_DESC_SUM_TEST_CHECK", "t-Test"}, //$NON-NLS-$
        {"IDK_COMP_SAMP_DESC_SUM_TEST_CHECK_KEY", new Integer(KeyEvent.VK_E)}, //$NON-NLS-$
        {"IDS_COMP_SAMP_DESC_MEAN_TEST_LABEL", "Testwert"}, //$NON-NLS-$
        {"IDK_COMP_SAMP_DESC_MEAN_TEST_LABEL_KEY", new Integer(KeyEvent.VK_W)}, //$NON-NLS-$
        {"IDS_COMP_SAMP_DESC_SUM_TEST_LABEL", "Testwert"}, //$NON-NLS-$
        {"IDK_COMP_SAMP_DESC_SUM_TEST_LABEL_KEY", new Integer(KeyEvent.VK_R)}, //$NON-NLS-$
        {"IDS_COMP_SAMP_DESC_STATISTICS_BORDER", "Statistik"}, //$NON-NLS-$
        {"IDS_COMP_SAMP_DESC_MEAN_CHECK", "Mittelwert"}, //$NON-NLS-$
        {"IDK_COMP_SAMP_DESC_MEAN_CHECK_KEY", new Integer(KeyEvent.VK_M)}, //$NON-NLS-$
        {"IDS_COMP_SAMP_DESC_SUM_CHECK", "Summe"}, //$NON-NLS-$
        {"IDK_COMP_SAMP_DESC_SUM_CHECK_KEY", new Integer(KeyEvent.VK_U)}, //$NON-NLS-$
        {"IDS_COMP_SAMP_DESC_STANDARD_CHECK", "Standardfehler"}, //$NON-NLS-$
        {"IDK_COMP_SAMP_DESC_STANDARD_CHECK_KEY", new Integer(KeyEvent.VK_S)}, //$NON-NLS-$
        {"IDS_COMP_SAMP_DESC_CONFIDENCE_CHECK", "Konfidenzintervall"}, //$NON-NLS-$
        {"IDK_COMP_SAMP_DESC_CONFIDENCE_CHECK_KEY", new Integer(KeyEvent.VK_K)}, //$NON-NLS-$
        {"IDS_COMP_SAMP_DESC_COEFFICIENT_CHECK", "Variationskoeffizient"}, //$NON-NLS-$
        {"IDK_COMP_SAMP_DESC_COEFFICIENT_CHECK_KEY", new Integer(KeyEvent.VK_I)}, //$NON-NLS-$
        {"IDK_COMP_SAMP_FREQ_CHECK_TEST_KEY", new Integer(KeyEvent.VK_E)}, //$NON-NLS-$
        {"IDS_COMP_SAMP_DESC_UNWEIGHTED_CHECK", "Ungewichtete Anzahl"}, //$NON-NLS-$
        {"IDK_COMP_SAMP_DESC_UNWEIGHTED_CHECK_KEY", new Integer(KeyEvent.VK_N)}, //$NON-NLS-$
        {"IDS_COMP_SAMP_DESC_DESIGN_CHECK", "Effekt des Stichprobendesigns"}, //$NON-NLS-$
        {"IDK_COMP_SAMP_DESC_DESIGN_CHECK_KEY", new Integer(KeyEvent.VK_D)}, //$NON-NLS-$
        {"IDS_COMP_SAMP_DESC_SQUARE_CHECK", "Quadratwurzel aus dem Effekt des Stichprobendesigns"}, //$NON-NLS-$
        {"IDK_COMP_SAMP_DESC_SQUARE_CHECK_KEY", new Integer(KeyEvent.VK_Q)}, //$NON-NLS-$
        {"IDS_COMP_SAMP_DESC_POPULATION_CHECK", "Umfang der Grundgesamtheit"}, //$NON-NLS-$
        {"IDK_COMP_SAMP_DESC_POPULATION_CHECK_KEY", new Integer(KeyEvent.VK_G)}, //$NON-NLS-$
        {"IDS_COMP_SAMP_DESC_LEVEL_LABEL", "Stufe (%):"}, //$NON-NLS-$
        {"IDK_COMP_SAMP_DESC_LEVEL_LABEL_KEY", new Integer(KeyEvent.VK_F)}, //$NON-NLS-$
        {"ERR_COMP_SAMP_FREQ_STATISTICS_CELLS_ERROR", "In der Gruppe \"Auswertungen\" muss mindestens ein Item ausgewählt sein"}, //$NON-NLS-$
        {"ERR_COMP_SAMP_FREQ_STATISTICS_STATISTICS_ERROR", "In der Gruppe \"Statistiken\" muss mindestens ein Item ausgewählt sein"}, //$NON-NLS-$


        //MISSING DIALOG
        {"IDS_COMP_SAMP_DESC_MISSING_VALUES_TITLE", "Deskriptive Statistiken für komplexe Stichproben.: Fehlende Werte"}, //$NON-NLS-$
        {"IDS_COMP_SAMP_DESC_STAT_BORDER_TITLE", "Statistiken für Maßvariablen"}, //$NON-NLS-$
        {"IDS_COMP_SAMP_FREQ_MISSING_DESIGN_BORDER", "Kategoriale Designvariablen"}, //$NON-NLS-$
        {"IDS_COMP_SAMP_DESC_RADIO_USE_ALL_VARIABLE", "Alle verfügbaren Daten verwenden (variablenweiser Ausschluss)"}, //$NON-NLS-$
        {"IDK_COMP_SAMP_DESC_RADIO_USE_ALL_VARIABLE_KEY", new Integer(KeyEvent.VK_A)}, //$NON-NLS-$
        {"IDS_COMP_SAMP_DESC_RADIO_USE_LISTWISE", "Einheitliche Fallbasis gewährleisten (listenweiser Ausschluss)"}, //$NON-NLS-$
        {"IDK_COMP_SAMP_DESC_RADIO_USE_LISTWISE_KEY", new Integer(KeyEvent.VK_B)}, //$NON-NLS-$
        {"IDS_COMP_SAMP_DESC_RADIO_USE_USER_INVALID", "Benutzerdefiniert fehlende Werte sind ungültig"}, //$NON-NLS-$
        {"IDK_COMP_SAMP_DESC_RADIO_USE_USER_INVALID_KEY", new Integer(KeyEvent.VK_I)}, //$NON-NLS-$
        {"IDS_COMP_SAMP_DESC_RADIO_USE_USER_VALID", "Benutzerdefiniert fehlende Werte sind gültig"}, //$NON-NLS-$
        {"IDK_COMP_SAMP_DESC_RADIO_USE_USER_VALID_KEY", new Integer(KeyEvent.VK_Z)}, //$NON-NLS-$


        // CROSSTABS
        {"IDS_COMPLEX_SAMPLE_CROSSTABS_TITLE", "Plan für komplexe Stichproben für Kreuztabellenanalyse"}, //$NON-NLS-$

        {"IDS_CS_PLAN_PANEL", "Plan"}, //$NON-NLS-$
        {"IDS_CS_USE_DEF_FILE_RADIO", "Standarddatei verwenden"}, //$NON-NLS-$
        {"IDK_CS_USE_DEF_FILE_RADIO_KEY", new Integer(KeyEvent.VK_D)}, //$NON-NLS-$
        {"IDS_CS_BROWSE_TYPE_DESC_FILE_EXTENSION", ".sav"}, //$NON-NLS-$


        {"IDS_COMP_SAMP_CROSSTABS_TITLE", "Kreuztabellen für komplexe Stichproben"}, //$NON-NLS-$
        {"IDS_COMP_SAMP_CROSSTABS_OPTIONS_TITLE", "Kreuztabellen für komplexe Stichproben: Optionen"}, //$NON-NLS-$
        {"IDS_COMP_SAMP_CROSSTABS_SOURCE_LIST_LABEL", "Variablen:"}, //$NON-NLS-$
        {"IDK_COMP_SAMP_CROSSTABS_SOURCE_LIST_LABEL_KEY", new Integer(KeyEvent.VK_V)}, //$NON-NLS-$
        {"IDS_COMP_SAMP_CROSSTABS_ROW_LIST_LABEL", "Zeilen:"}, //$NON-NLS-$
        {"IDK_COMP_SAMP_CROSSTABS_ROW_LIST_LABEL_KEY", new Integer(KeyEvent.VK_Z)}, //$NON-NLS-$
        {"IDS_COMP_SAMP_CROSSTABS_COLUMN_LIST_LABEL", "Spalte:"}, //$NON-NLS-$
        {"IDK_COMP_SAMP_CROSSTABS_COLUMN_LIST_LABEL_KEY", new Integer(KeyEvent.VK_P)}, //$NON-NLS-$
        {"IDS_COMP_SAMP_CROSSTABS_SUBPOPULATION_LIST_LABEL", "Teilgesamtheiten:"}, //$NON-NLS-$
        {"IDK_COMP_SAMP_CROSSTABS_SUBPOPULATION_LIST_LABEL_KEY", new Integer(KeyEvent.VK_L)}, //$NON-NLS-$
        {"IDS_COMP_SAMP_CROSSTABS_EACH_COMBINATIONS", "Jede Kombination von Kategorien definiert eine Teilgesamtheit."}, //$NON-NLS-$

        // MISSING
        {"IDS_COMP_SAMP_CROSSTABS_MISSING_TITLE", "Kreuztabellen für komplexe Stichproben: Fehlende Werte"}, //$NON-NLS-$
        {"IDS_COMP_SAMP_CROSSTABS_MISSING_TABLE_BORDER", "Tabelle"}, //$NON-NLS-$
        {"IDS_COMP_SAMP_CROSSTABS_MISSING_DESIGN_BORDER", "Kategoriale Designvariablen"}, //$NON-NLS-$
        {"IDS_COMP_SAMP_CROSSTABS_RADIO_USE_TABLE", "Alle verfügbaren Daten verwenden (tabellenweiser Ausschluss)"}, //$NON-NLS-$
        {"IDK_COMP_SAMP_CROSSTABS_RADIO_USE_TABLE_KEY", new Integer(KeyEvent.VK_A)}, //$NON-NLS-$
        {"IDS_COMP_SAMP_CROSSTABS_RADIO_USE_LISTWISE", "Einheitliche Fallbasis für alle metrischen Variablen (listenweiser Ausschluss)"}, //$NON-NLS-$
        {"IDK_COMP_SAMP_CROSSTABS_RADIO_USE_LISTWISE_KEY", new Integer(KeyEvent.VK_B)}, //$NON-NLS-$
        {"IDS_COMP_SAMP_CROSSTABS_RADIO_USE_USER_INVALID", "Benutzerdefiniert fehlende Werte sind ungültig"}, //$NON-NLS-$
        {"IDK_COMP_SAMP_CROSSTABS_RADIO_USE_USER_INVALID_KEY", new Integer(KeyEvent.VK_I)}, //$NON-NLS-$
        {"IDS_COMP_SAMP_CROSSTABS_RADIO_USE_USER_VALID", "Benutzerdefiniert fehlende Werte sind gültig"}, //$NON-NLS-$
        {"IDK_COMP_SAMP_CROSSTABS_RADIO_USE_USER_VALID_KEY", new Integer(KeyEvent.VK_Z)}, //$NON-NLS-$
        {"IDS_COMP_SAMP_CROSSTABS_CASES_DESCRIPTION", "Fälle mit ungültigen Daten für eine kategoriale Designvariable werden aus der Analyse ausgeschlossen."}, //$NON-NLS-$
        // STATISTICS
        {"IDS_COMP_SAMP_CROSSTABS_STATISTICS_TITLE", "Kreuztabellen für komplexe Stichproben: Statistiken"}, //$NON-NLS-$
        {"IDS_COMP_SAMP_CROSSTABS_CELL_BORDER", "Zellen"}, //$NON-NLS-$
        {"IDS_COMP_SAMP_CROSSTABS_STATISTICS_BORDER", "Statistik"}, //$NON-NLS-$
        {"IDS_COMP_SAMP_CROSSTABS_POPULATION_CHECK", "Umfang der Grundgesamtheit"}, //$NON-NLS-$
        {"IDK_COMP_SAMP_CROSSTABS_POPULATION_CHECK_KEY", new Integer(KeyEvent.VK_G)}, //$NON-NLS-$
        {"IDS_COMP_SAMP_CROSSTABS_TABLE_PERCENT_CHECK", "Tabellenprozente"}, //$NON-NLS-$
        {"IDK_COMP_SAMP_CROSSTABS_TABLE_PERCENT_CHECK_KEY", new Integer(KeyEvent.VK_T)}, //$NON-NLS-$
        {"IDS_COMP_SAMP_CROSSTABS_ROW_PERCENT_CHECK", "Zeilenprozent"}, //$NON-NLS-$
        {"IDK_COMP_SAMP_CROSSTABS_ROW_PERCENT_CHECK_KEY", new Integer(KeyEvent.VK_R)}, //$NON-NLS-$
        {"IDS_COMP_SAMP_CROSSTABS_COLUMN_PERCENT_CHECK", "Spaltenprozent"}, //$NON-NLS-$
        {"IDK_COMP_SAMP_CROSSTABS_COLUMN_PERCENT_CHECK_KEY", new Integer(KeyEvent.VK_P)}, //$NON-NLS-$
        {"IDS_COMP_SAMP_CROSSTABS_CHECK_STANDARD", "Standardfehler"}, //$NON-NLS-$
        {"IDK_COMP_SAMP_CROSSTABS_CHECK_STANDARD_KEY", new Integer(KeyEvent.VK_S)}, //$NON-NLS-$
        {"IDS_COMP_SAMP_CROSSTABS_CHECK_CONFIDENCE", "Konfidenzintervall"}, //$NON-NLS-$
        {"IDK_COMP_SAMP_CROSSTABS_CHECK_CONFIDENCE_KEY", new Integer(KeyEvent.VK_F)}, //$NON-NLS-$
        {"IDS_COMP_SAMP_CROSSTABS_CHECK_COEFFICIENT", "Variationskoeffizient"}, //$NON-NLS-$
        {"IDK_COMP_SAMP_CROSSTABS_CHECK_COEFFICIENT_KEY", new Integer(KeyEvent.VK_I)}, //$NON-NLS-$
        {"IDS_COMP_SAMP_CROSSTABS_TEST_INDEPENDENCE_CHECK", "Test auf Unabhängigkeit von Zeilen und Spalten"}, //$NON-NLS-$
        {"IDK_COMP_SAMP_CROSSTABS_TEST_INDEPENDENCE_CHECK_KEY", new Integer(KeyEvent.VK_E)}, //$NON-NLS-$
        {"IDS_COMP_SAMP_CROSSTABS_CHECK_UNWEIGHTED", "Ungewichtete Anzahl"}, //$NON-NLS-$
        {"IDK_COMP_SAMP_CROSSTABS_CHECK_UNWEIGHTED_KEY", new Integer(KeyEvent.VK_U)}, //$NON-NLS-$
        {"IDS_COMP_SAMP_CROSSTABS_CHECK_DESIGN", "Effekt des Stichprobendesigns"}, //$NON-NLS-$
        {"IDK_COMP_SAMP_CROSSTABS_CHECK_DESIGN_KEY", new Integer(KeyEvent.VK_D)}, //$NON-NLS-$
        {"IDS_COMP_SAMP_CROSSTABS_CHECK_SQUARE", "Quadratwurzel aus dem Effekt des Stichprobendesigns"}, //$NON-NLS-$
        {"IDK_COMP_SAMP_CROSSTABS_CHECK_SQUARE_KEY", new Integer(KeyEvent.VK_Q)}, //$NON-NLS-$
        {"IDS_COMP_SAMP_CROSSTABS_RESIDUALS_CHECK", "Residuen"}, //$NON-NLS-$
        {"IDK_COMP_SAMP_CROSSTABS_RESIDUALS_CHECK_KEY", new Integer(KeyEvent.VK_R)}, //$NON-NLS-$
        {"IDS_COMP_SAMP_CROSSTABS_EXPECTED_VALUES_CHECK", "Erwartete Werte"}, //$NON-NLS-$
        {"IDK_COMP_SAMP_CROSSTABS_EXPECTED_VALUES_CHECK_KEY", new Integer(KeyEvent.VK_W)}, //$NON-NLS-$
        {"IDS_COMP_SAMP_CROSSTABS_ADJUSTED_RESIDUALS_CHECK", "Angepasste Residuen"}, //$NON-NLS-$
        {"IDK_COMP_SAMP_CROSSTABS_ADJUSTED_RESIDUALS_CHECK_KEY", new Integer(KeyEvent.VK_P)}, //$NON-NLS-$
        {"IDS_COMP_SAMP_CROSSTABS_LEVEL_LABEL", "Niveau {%}:"}, //$NON-NLS-$
        {"IDK_COMP_SAMP_CROSSTABS_LEVEL_LABBEL_KEY", new Integer(KeyEvent.VK_V)}, //$NON-NLS-$
        {"IDS_COMP_SAMP_CROSSTABS_SUMMARIES_PANEL_BORDER", "Auswertungen für 2x2-Tabellen"}, //$NON-NLS-$
        {"IDS_COMP_SAMP_CROSSTABS_ODDS_RATIO_CHECK", "Odds-Verhältnis"}, //$NON-NLS-$
        {"IDK_COMP_SAMP_CROSSTABS_ODDS_RATIO_CHECK_KEY", new Integer(KeyEvent.VK_O)}, //$NON-NLS-$
        {"IDS_COMP_SAMP_CROSSTABS_RISK_DIFF_CHECK", "Risikodifferenz"}, //$NON-NLS-$
        {"IDK_COMP_SAMP_CROSSTABS_RISK_DIFF_CHECK_KEY", new Integer(KeyEvent.VK_N)}, //$NON-NLS-$
        {"IDS_COMP_SAMP_CROSSTABS_RELATIVE_RISK_CHECK", "Relatives Risiko"}, //$NON-NLS-$
        {"IDK_COMP_SAMP_CROSSTABS_RELATIVE_RISK_CHECK_KEY", new Integer(KeyEvent.VK_K)}, //$NON-NLS-$

        {"ERR_COMP_SAMP_CROSSTABS_PLAN_VAR_NOT_ALLOWED_IN_ROWS_LIST_MSG", "In der Liste \"Zeilen\" können keine Planvariablen verwendet werden."},
        {"ERR_COMP_SAMP_CROSSTABS_PLAN_VAR_NOT_ALLOWED_IN_COLUMN_LIST_MSG", "In der Liste \"Spalten\" können keine Planvariablen verwendet werden."},
        {"ERR_COMP_SAMP_CROSSTABS_STATISTICS_CELLS_ERROR", "In der Gruppe \"Zellen\" muss mindestens ein Item ausgewählt sein."},
        {"ERR_COMP_SAMP_CROSSTABS_STATISTICS_STATISTICS_ERROR", "In der Gruppe \"Statistiken\" muss mindestens ein Item ausgewählt sein."},

        //CS Ratios
        {"IDS_CS_TITLE", "Plan für komplexe Stichproben für Verhältnisanalyse"}, //$NON-NLS-$
        {"IDS_CS_RATIOS_TITLE", "Verhältnisse für komplexe Stichproben"}, //$NON-NLS-$
        //START NLS
        //MAIN
        {"IDS_CS_RATIOS_VAR_LABEL", "Variablen:"}, //$NON-NLS-$
        {"IDK_CS_RATIOS_VAR_LABEL_KEY", new Integer(KeyEvent.VK_V)}, //$NON-NLS-$
        {"IDS_CS_RATIOS_NUM_LABEL", "Zähler:"}, //$NON-NLS-$
        {"IDK_CS_RATIOS_NUM_LABEL_KEY", new Integer(KeyEvent.VK_Z)}, //$NON-NLS-$
        {"IDS_CS_RATIOS_DEN_LABEL", "Nenner:"}, //$NON-NLS-$
        {"IDK_CS_RATIOS_DEN_LABEL_KEY", new Integer(KeyEvent.VK_N)}, //$NON-NLS-$
        {"IDS_CS_RATIOS_SUBPOP_LABEL", "Teilgesamtheiten:"}, //$NON-NLS-$
        {"IDK_CS_RATIOS_SUBPOP_LABEL_KEY", new Integer(KeyEvent.VK_L)}, //$NON-NLS-$
        {"IDS_CS_RATIOS_EACH_COMB_LABEL", "Jede Kombination von Kategorien definiert eine Teilgesamtheit."}, //$NON-NLS-$

        {"ERR_CS_RATIOS_NUM_LIST_WARNING", "In der Liste \"Zähler\" können keine Planvariablen verwendet werden."}, //$NON-NLS-$
        {"ERR_CS_RATIOS_DENOM_LIST_WARNING", "In der Liste \"Nenner\" können keine Planvariablen verwendet werden."}, //$NON-NLS-$

        //STATISTICS
        {"IDS_CS_RATIOS_STAT_TITLE", "Verhältnisse für komplexe Stichproben: Statistiken"}, //$NON-NLS-$
        {"IDS_CS_RATIOS_STAT_STATISTICS_PANEL", "Statistik"}, //$NON-NLS-$
        {"IDS_CS_RATIOS_STAT_STD_ERROR_CHECK", "Standardfehler"}, //$NON-NLS-$
        {"IDK_CS_RATIOS_STAT_STD_ERROR_CHECK_KEY", new Integer(KeyEvent.VK_S)}, //$NON-NLS-$
        {"IDS_CS_RATIOS_STAT_CONF_INT_CHECK", "Konfidenzintervall"}, //$NON-NLS-$
        {"IDK_CS_RATIOS_STAT_CONF_INT_CHECK_KEY", new Integer(KeyEvent.VK_K)}, //$NON-NLS-$
        {"IDS_CS_RATIOS_STAT_LEVEL_LABEL", "Stufe (%):"}, //$NON-NLS-$
        {"IDK_CS_RATIOS_STAT_LEVEL_LABEL_KEY", new Integer(KeyEvent.VK_F)}, //$NON-NLS-$
        {"IDS_CS_RATIOS_STAT_COEFF_OF_VAR_CHECK", "Variationskoeffizient"}, //$NON-NLS-$
        {"IDK_CS_RATIOS_STAT_COEFF_OF_VAR_CHECK_KEY", new Integer(KeyEvent.VK_I)}, //$NON-NLS-$
        {"IDS_CS_RATIOS_STAT_UNWT_COUNT_CHECK", "Ungewichtete Anzahl"}, //$NON-NLS-$
        {"IDK_CS_RATIOS_STAT_UNWT_COUNT_CHECK_KEY", new Integer(KeyEvent.VK_N)}, //$NON-NLS-$
        {"IDS_CS_RATIOS_STAT_POPLN_SIZE_CHECK", "Umfang der Grundgesamtheit"}, //$NON-NLS-$
        {"IDK_CS_RATIOS_STAT_POPLN_SIZE_CHECK_KEY", new Integer(KeyEvent.VK_G)}, //$NON-NLS-$
        {"IDS_CS_RATIOS_STAT_DESIGN_EFFECT_CHECK", "Effekt des Stichprobendesigns"}, //$NON-NLS-$
        {"IDK_CS_RATIOS_STAT_DESIGN_EFFECT_CHECK_KEY", new Integer(KeyEvent.VK_D)}, //$NON-NLS-$
        {"IDS_CS_RATIOS_STAT_SQRT_DESIGN_EFFECT_CHECK", "Quadratwurzel aus dem Effekt des Stichprobendesigns"}, //$NON-NLS-$
        {"IDK_CS_RATIOS_STAT_SQRT_DESIGN_EFFECT_CHECK_KEY", new Integer(KeyEvent.VK_Q)}, //$NON-NLS-$
        {"IDS_CS_RATIOS_STAT_TTEST_CHECK", "t-Test"}, //$NON-NLS-$
        {"IDK_CS_RATIOS_STAT_TTEST_CHECK_KEY", new Integer(KeyEvent.VK_T)}, //$NON-NLS-$
        {"IDS_CS_RATIOS_STAT_TEST_VAL_LABEL", "Testwert:"}, //$NON-NLS-$
        {"IDK_CS_RATIOS_STAT_TEST_VAL_LABEL_KEY", new Integer(KeyEvent.VK_R)}, //$NON-NLS-$
        {"ERR_CS_RATIOS_STAT_CHECKBOX_SELECTION_WARNING", "In der Gruppe \"Statistiken\" muss mindestens ein Item ausgewählt sein."}, //$NON-NLS-$

        //MV
        {"IDS_CS_RATIOS_MV_TITLE", "Verhältnisse für komplexe Stichproben: Fehlende Werte"}, //$NON-NLS-$
        {"IDS_CS_RATIOS_MV_RATIOS_PANEL", "Verhältnisse"}, //$NON-NLS-$
        {"IDS_CS_RATIOS_MV_USE_ALL_AVAIL_DATA_RADIO", "Alle verfügbaren Daten verwenden (verhältnisweiser Ausschluss)"}, //$NON-NLS-$
        {"IDK_CS_RATIOS_MV_USE_ALL_AVAIL_DATA_RADIO_KEY", new Integer(KeyEvent.VK_A)}, //$NON-NLS-$
        {"IDS_CS_RATIOS_MV_ENSURE_CONSISTENT_RADIO", "Einheitliche Fallbasis gewährleisten (listenweiser Ausschluss)"}, //$NON-NLS-$
        {"IDK_CS_RATIOS_MV_ENSURE_CONSISTENT_RADIO_KEY", new Integer(KeyEvent.VK_B)}, //$NON-NLS-$
        {"IDS_CS_RATIOS_MV_CAT_DESIGN_VAR_PANEL", "Kategoriale Designvariablen"}, //$NON-NLS-$
        {"IDS_CS_RATIOS_MV_USER_MISSING_INVALID_RADIO", "Benutzerdefiniert fehlende Werte sind ungültig"}, //$NON-NLS-$
        {"IDK_CS_RATIOS_MV_USER_MISSING_INVALID_RADIO_KEY", new Integer(KeyEvent.VK_I)}, //$NON-NLS-$
        {"IDS_CS_RATIOS_MV_USER_MISSING_VALID_RADIO", "Benutzerdefiniert fehlende Werte sind gültig"}, //$NON-NLS-$
        {"IDK_CS_RATIOS_MV_USER_MISSING_VALID_RADIO_KEY", new Integer(KeyEvent.VK_Z)}, //$NON-NLS-$
        {"IDS_CS_RATIOS_MV_CASES_WITH_INVALID_LABEL", "Fälle mit ungültigen Daten für eine kategoriale Designvariable werden aus der Analyse ausgeschlossen."}, //$NON-NLS-$

        //OPTIONS
        {"IDS_CS_RATIOS_OPTIONS_TITLE", "Verhältnisse für komplexe Stichproben: Optionen"}, //$NON-NLS-$

        //END NLS

        //Sample Wizard General
        {"IDS_SW_CLOSE_THE_WIZARD", "Die Änderungen werden verworfen. Möchten Sie den Assistenten wirklich beenden?"}, //$NON-NLS-$

        //Variable Prefix
        {"IDS_SW_SAMPLE_WEIGHT_FINAL_VAR_NAME", "SampleWeight_Final_"}, //$NON-NLS-$
        {"IDS_SW_INCLUSION_PROBABILITY_VAR_NAME", "InclusionProbability_"}, //$NON-NLS-$
        {"IDS_SW_SAMPLE_WEIGHT_CUMULATIVE_VAR_NAME", "SampleWeightCumulative_"}, //$NON-NLS-$
        {"IDS_SW_POPULATION_SIZE_VAR_NAME", "PopulationSize_"}, //$NON-NLS-$
        {"IDS_SW_SAMPLE_SIZE_VAR_NAME", "SampleSize_"}, //$NON-NLS-$
        {"IDS_SW_SAMPLING_RATE_VAR_NAME", "SamplingRate_"}, //$NON-NLS-$
        {"IDS_SW_SAMPLE_WEIGHT_VAR_NAME", "SampleWeight_"}, //$NON-NLS-$
        {"IDS_SW_INDEX_VAR_NAME", "Index_"}, //$NON-NLS-$

        //Main Wizard Dialog
        {"IDS_SW_SELECT_A_SAMPLE_WIZARD", "Stichprobenassistent"}, //$NON-NLS-$

        //Welcome Page
        {"IDS_SW_WELCOME_PAGE_TITLE_LABEL", "Willkommen beim Stichprobenassistenten"}, //$NON-NLS-$
        {"IDS_SW_WELCOME_PAGE_FIRST_LABEL", "Der Stichprobenassistent unterstützt Sie bei Entwurf und Auswahl einer komplexen Stichprobe. Ihre Auswahlentscheidungen werden in einer Plandatei gespeichert, die Sie während der Analyse verwenden können, um anzugeben, wie die Datenstichprobe gezogen wurde."}, //$NON-NLS-$
        {"IDS_SW_WELCOME_PAGE_SECOND_LABEL", "Mit dem Assistenten können Sie außerdem einen Stichprobenplan bearbeiten oder eine Stichprobe anhand eines bestehenden Plans ziehen."}, //$NON-NLS-$
        {"IDS_SW_WELCOME_QUESTION_LABEL", "Wie möchten Sie vorgehen?"}, //$NON-NLS-$

        {"IDS_SW_DESIGN_SAMPLE", "Stichprobe entwerfen"}, //$NON-NLS-$
        {"IDK_SW_DESIGN_SAMPLE_KEY", new Integer(KeyEvent.VK_P)}, //$NON-NLS-$
        {"IDS_SW_DESIGN_LABEL", "Wählen Sie diese Option aus, wenn Sie keine Plandatei erstellt haben. Sie haben dann die Möglichkeit, die Stichprobe zu ziehen."}, //$NON-NLS-$
        {"IDS_SW_DESIGN_FILE_LABEL", "Datei:"}, //$NON-NLS-$
        {"IDK_SW_DESIGN_FILE_LABEL_KEY", new Integer(KeyEvent.VK_I)}, //$NON-NLS-$
        {"IDS_SW_DESIGN_BROWSE", "Durchsuchen..."}, //$NON-NLS-$
        {"IDK_SW_DESIGN_BROWSE_KEY", new Integer(KeyEvent.VK_R)}, //$NON-NLS-$

        {"IDS_SW_EDIT_SAMPLE", "Stichprobendesign bearbeiten"}, //$NON-NLS-$
        {"IDK_SW_EDIT_SAMPLE_KEY", new Integer(KeyEvent.VK_E)}, //$NON-NLS-$
        {"IDS_SW_EDIT_LABEL", "Wählen Sie diese Option aus, wenn Sie Stufen eines bestehenden Plans hinzufügen, entfernen oder bearbeiten möchten. Sie haben dann die Möglichkeit, die Stichprobe zu ziehen."}, //$NON-NLS-$
        {"IDS_SW_EDIT_FILE_LABEL", "Datei:"}, //$NON-NLS-$
        {"IDK_SW_EDIT_FILE_LABEL_KEY", new Integer(KeyEvent.VK_T)}, //$NON-NLS-$
        {"IDS_SW_EDIT_BROWSE", "Durchsuchen..."}, //$NON-NLS-$
        {"IDK_SW_EDIT_BROWSE_KEY", new Integer(KeyEvent.VK_U)}, //$NON-NLS-$

        {"IDS_SW_DRAW_SAMPLE", "Stichprobe ziehen"}, //$NON-NLS-$
        {"IDK_SW_DRAW_SAMPLE_KEY", new Integer(KeyEvent.VK_S)}, //$NON-NLS-$
        {"IDS_SW_DRAW_LABEL", "Wählen Sie diese Option aus, wenn Sie bereits über eine Plandatei verfügen und eine Stichprobe ziehen möchten."}, //$NON-NLS-$
        {"IDS_SW_DRAW_FILE_LABEL", "Datei:"}, //$NON-NLS-$
        {"IDK_SW_DRAW_FILE_LABEL_KEY", new Integer(KeyEvent.VK_D)}, //$NON-NLS-$
        {"IDS_SW_DRAW_BROWSE", "Durchsuchen..."}, //$NON-NLS-$
        {"IDK_SW_DRAW_BROWSE_KEY", new Integer(KeyEvent.VK_U)}, //$NON-NLS-$

        {"IDS_SW_SAVE_FILE_CHOOSER_TITLE", "Stichprobenplandatei angeben"}, //$NON-NLS-$
        {"IDS_SW_OPEN_FILE_CHOOSER_TITLE", "Stichprobenplandatei öffnen"}, //$NON-NLS-$
        {"IDS_SW_PLAN_FILE_FILTER_DESC", "CS Plan (*.csplan)"}, //$NON-NLS-$
        {"IDS_SW_PLAN_FILE_EXTENSION", ".csplan"}, //$NON-NLS-$
        {"IDS_SW_INCOMPLETE_SECTION_LABEL", " = unvollständiger Abschnitt"}, //$NON-NLS-$
        {"ERR_SW_PLAN_FILE_NOT_VALID", "Die Plandatei ist nicht gültig."}, //$NON-NLS-$
        {"ERR_SW_SAMPLE_DESIGN_MISSING_IN_PLAN_FILE", "Die Plandatei enthält keine Angaben zur Stichprobenziehung. Überprüfen Sie, ob die richtige Datei angegeben wurde."}, //$NON-NLS-$

        //Syntax
        {"IDS_SW_SELECT_A_SAMPLE_SYNTAX_TITLE", "Stichprobenassistent"}, //$NON-NLS-$

        //Design Variable Page
        {"IDS_SW_DESIGN_VAR_PAGE_TITLE_LABEL", "Stufe 1: Designvariablen"}, //$NON-NLS-$
        {"IDS_SW_DESIGN_VAR_PAGE_FIRST_LABEL_NOT_LOCKED", "In dieser Anzeige können Sie die Stichprobe schichten oder Cluster definieren. Außerdem können Sie eine Beschriftung für die Stufe angeben, die in der Ausgabe verwendet wird."}, //$NON-NLS-$
        {"IDS_SW_DESIGN_VAR_PAGE_SECOND_LABEL_NOT_LOCKED", "Wenn Stichprobengewichtungen aus einer früheren Stufe des Stichprobendesigns vorliegen, können Sie diese als Eingabedaten für die aktuelle Stufe verwenden."}, //$NON-NLS-$
        {"IDS_SW_DESIGN_VAR_PAGE_FIRST_LABEL_LOCKED", "Da die Stichprobenziehung für diese Stufe bereits erfolgt ist, sind die Steuerelemente in diesem Feld, um Änderungen zu verhindern."}, //$NON-NLS-$
        {"IDS_SW_VARIABLES_LABEL", "Variablen:"}, //$NON-NLS-$
        {"IDK_SW_VARIABLES_LABEL_KEY", new Integer(KeyEvent.VK_V)}, //$NON-NLS-$
        {"IDS_SW_STRATIFY_LABEL", "Schichten nach:"}, //$NON-NLS-$
        {"IDK_SW_STRATIFY_LABEL_KEY", new Integer(KeyEvent.VK_S)}, //$NON-NLS-$
        {"IDS_SW_CLUSTERS_LABEL", "Cluster:"}, //$NON-NLS-$
        {"IDK_SW_CLUSTERS_LABEL_KEY", new Integer(KeyEvent.VK_C)}, //$NON-NLS-$
        {"IDS_SW_INPUT_SAMPLE_WT_LABEL", "Eingabestichprobengewichtung:"}, //$NON-NLS-$
        {"IDK_SW_INPUT_SAMPLE_WT_LABEL_KEY", new Integer(KeyEvent.VK_I)}, //$NON-NLS-$
        {"IDS_SW_STAGE_LABEL", "Stufenbeschriftung:"}, //$NON-NLS-$
        {"IDK_SW_STAGE_LABEL_KEY", new Integer(KeyEvent.VK_B)}, //$NON-NLS-$

        {"ERR_SW_RESET_METHOD_TO_SRS", "Die Methode der Stichprobenziehung (%s) kann nur verwendet werden, wenn eine Clustervariable definiert wurde. Soll stattdessen eine Zufallsstichprobenziehung durchgeführt werden?"}, //$NON-NLS-$
        {"ERR_SW_CLUSTER_VAR_NECESSARY_FOR_COUNT_DATA_RECORDS", "Die im Feld \"Methode der Stichprobenziehung\" ausgewählte Option \"Datensätze zählen\" ist nur verfügbar, wenn eine Clustervariable definiert wurde. \nSollen die Einstellungen für \"Maß für die Größe der Einheiten (MOS)\" zurückgesetzt werden?"}, //$NON-NLS-$

        //Sampling method page
        {"IDS_SW_METHOD_PAGE_TITLE_LABEL", "Stufe 1: Methode der Stichprobenziehung"}, //$NON-NLS-$
        {"IDS_SW_METHOD_PAGE_FIRST_LABEL_NOT_LOCKED", "In diesem Dialogfeld können Sie festlegen, wie Items aus den Arbeitsdatendateien ausgewählt werden sollen. Wenn Sie eine PPS-Methode (PPS: Probability Proportional To Size; Wahrscheinlichkeit proportional zur Größe) auswählen, müssen Sie auch ein Maß für die Größe der Einheiten (MOS) angeben."}, //$NON-NLS-$
        {"IDS_SW_METHOD_PAGE_FIRST_LABEL_LOCKED", "Da die Stichprobenziehung für diese Stufe bereits erfolgt ist, sind die Steuerelemente in diesem Feld, um Änderungen zu verhindern."}, //$NON-NLS-$
        {"IDS_SW_METHOD_LABEL", "Methode"}, //$NON-NLS-$
        {"IDS_SW_TYPE_LABEL", "Typ:"}, //$NON-NLS-$
        {"IDK_SW_TYPE_LABEL_KEY", new Integer(KeyEvent.VK_T)}, //$NON-NLS-$

        {"IDS_SW_WITHOUT_REPLACEMENT", "Ohne Zurücklegen (OZ)"}, //$NON-NLS-$
        {"IDK_SW_WITHOUT_REPLACEMENT_KEY", new Integer(KeyEvent.VK_O)}, //$NON-NLS-$
        {"IDS_SW_WITH_REPLACEMENT", "Mit Zurücklegen (MZ)"}, //$NON-NLS-$
        {"IDK_SW_WITH_REPLACEMENT_KEY", new Integer(KeyEvent.VK_M)}, //$NON-NLS-$

        {"IDS_SW_USE_WR_ESTIMATION", "MZ-Schätzung für Analyse verwenden"}, //$NON-NLS-$
        {"IDK_SW_USE_WR_ESTIMATION_KEY", new Integer(KeyEvent.VK_Z)}, //$NON-NLS-$

        {"IDS_SW_MEASURE_LABEL", "Maß für die Größe der Einheiten (MOS)"}, //$NON-NLS-$
        {"IDS_SW_READ_FROM_VAR", "Aus Variable lesen::"}, //$NON-NLS-$
        {"IDK_SW_READ_FROM_VAR_KEY", new Integer(KeyEvent.VK_L)}, //$NON-NLS-$
        {"IDS_SW_COUNT_DATA_RECORDS", "Datensätze zählen"}, //$NON-NLS-$
        {"IDK_SW_COUNT_DATA_RECORDS_KEY", new Integer(KeyEvent.VK_D)}, //$NON-NLS-$
        {"IDS_SW_MIN_LABEL", "Minimum:"}, //$NON-NLS-$
        {"IDK_SW_MIN_LABEL_KEY", new Integer(KeyEvent.VK_I)}, //$NON-NLS-$
        {"IDS_SW_MAX_LABEL", "Maximum:"}, //$NON-NLS-$
        {"IDK_SW_MAX_LABEL_KEY", new Integer(KeyEvent.VK_X)}, //$NON-NLS-$

        {"IDS_SW_METHOD_NAMES", new String[] {
                "Einfache Zufallsstichprobenziehung",
                "Einfach systematisch",
                "Einfach sequenziell",
                "PPS",
                "PPS systematisch",
                "PPS sequenziell",
                "PPS Brewer",
                "PPS Murthy",
                "PPS Sampford"
            },
        }, //$NON-NLS-$

        {"ERR_SW_TEXT_CANNOT_BE_ZERO", "Geben Sie einen Wert größer als 0 ein."}, //$NON-NLS-$
        {"ERR_SW_RANGE_INVALID", "Der Maximalwert darf nicht unter dem Mindestwert liegen."}, //$NON-NLS-$
        {"ERR_SW_SAMPLING_RATES_CANNOT_EXCEED_ONE", "Die Stichprobenquoten dürfen den Wert 1 nicht überschreiten, wenn die Stichprobe ohne Zurücklegen (OZ) gezogen wurde. Sollen die Stichprobenquoten auf 1 abgeschnitten werden?"}, //$NON-NLS-$
        {"ERR_SW_DISCARD_SUBSEQUENT_STAGES_WR_SELECTED", "Die darauf folgenden Stufen werden verworfen, wenn Stichprobenziehung mit Zurücklegen (MZ) ausgewählt ist. Sollen alle darauf folgenden Stufen verworfen werden?"}, //$NON-NLS-$

        // Literal Strings for values of key-value pairs
        {"IDS_SW_SIMPLE_RANDOM_SAMPLING", "Einfache Zufallsstichprobenziehung"}, //$NON-NLS-$
        {"IDS_SW_SIMPLE_SYSTEMATIC", "Einfach systematisch"}, //$NON-NLS-$
        {"IDS_SW_SIMPLE_SEQUENTIAL", "Einfach sequenziell"}, //$NON-NLS-$
        {"IDS_SW_PPS", "PPS"}, //$NON-NLS-$
        {"IDS_SW_PPS_SYSTEMATIC", "PPS systematisch"}, //$NON-NLS-$
        {"IDS_SW_PPS_SEQUENTIAL", "PPS sequenziell"}, //$NON-NLS-$
        {"IDS_SW_PPS_BREWER", "PPS Brewer"}, //$NON-NLS-$
        {"IDS_SW_PPS_MURTHY", "PPS Murthy"}, //$NON-NLS-$
        {"IDS_SW_PPS_SAMPFORD", "PPS Sampford"}, //$NON-NLS-$
        {"IDS_SW_WOR", "OZ"}, //$NON-NLS-$
        {"IDS_SW_WR", "MZ"}, //$NON-NLS-$

        {"IDS_SW_VARIES_BY_STRATUM", "Variiert nach Schicht"}, //$NON-NLS-$
        {"IDS_SW_READ_FROM", "Lesen aus "}, //$NON-NLS-$

        //Sample Size page
        {"IDS_SW_SAMPLE_SIZE_PAGE_TITLE_LABEL", "Stufe 1: Umfang der Stichprobe"}, //$NON-NLS-$
        {"IDS_SW_SAMPLE_SIZE_PAGE_FIRST_LABEL_NOT_LOCKED", "In diesem Dialogfeld geben Sie die Anzahl oder den Anteil der in der aktuellen Stufe als Stichprobe zu ziehenden Einheiten an. Der Stichprobenumfang kann über die Schichten hinweg gleich bleiben oder für die verschiedenen Schichten variieren."}, //$NON-NLS-$
        {"IDS_SW_SAMPLE_SIZE_PAGE_SECOND_LABEL_NOT_LOCKED", "Wenn Sie die Stichprobenumfänge als Anteile angegeben haben, können Sie außerdem die Mindest- bzw. Höchstzahl der zu ziehenden Einheiten festlegen."}, //$NON-NLS-$
        {"IDS_SW_SAMPLE_SIZE_PAGE_FIRST_LABEL_LOCKED", "Da die Stichprobenziehung für diese Stufe bereits erfolgt ist, sind die Steuerelemente in diesem Feld, um Änderungen zu verhindern."}, //$NON-NLS-$

        {"IDS_SW_UNITS_COMBO_VALUES", new String[] {
                "Häufigkeiten","Anteile",
            },
        }, //$NON-NLS-$
        {"IDS_SW_UNITS_LABEL_COLON", "Einheiten:"}, //$NON-NLS-$
        {"IDK_SW_UNITS_LABEL_COLON_KEY", new Integer(KeyEvent.VK_H)}, //$NON-NLS-$
        {"IDS_SW_VALUE_LABEL_COLON", "Wert:"}, //$NON-NLS-$
        {"IDK_SW_VALUE_LABEL_COLON_KEY", new Integer(KeyEvent.VK_W)}, //$NON-NLS-$

        {"IDS_SW_UNEQUAL_VALUES_FOR_STRATA_LABEL_COLON", "Ungleiche Werte für Schichten:"}, //$NON-NLS-$
        {"IDK_SW_UNEQUAL_VALUES_FOR_STRATA_LABEL_COLON_KEY", new Integer(KeyEvent.VK_S)}, //$NON-NLS-$
        {"IDS_SW_DEFINE_COLON", "Definieren"}, //$NON-NLS-$
        {"IDK_SW_DEFINE_COLON_KEY", new Integer(KeyEvent.VK_D)}, //$NON-NLS-$

        {"IDS_SW_READ_VALUES_FROM_VAR_LABEL_COLON", "Werte aus Variable lesen:"}, //$NON-NLS-$
        {"IDK_SW_READ_VALUES_FROM_VAR_LABEL_COLON_KEY", new Integer(KeyEvent.VK_R)}, //$NON-NLS-$
        {"IDS_SW_MIN_COUNT_LABEL_COLON", "Mindestzahl:"}, //$NON-NLS-$
        {"IDK_SW_MIN_COUNT_LABEL_COLON_KEY", new Integer(KeyEvent.VK_I)}, //$NON-NLS-$
        {"IDS_SW_MAX_COUNT_LABEL_COLON", "Höchstzahl:"}, //$NON-NLS-$
        {"IDK_SW_MAX_COUNT_LABEL_COLON_KEY", new Integer(KeyEvent.VK_H)}, //$NON-NLS-$

        {"IDS_SW_SIZE_VALUE_LABEL", "Der Wert für den Umfang gilt für jede Schicht."}, //$NON-NLS-$

        {"ERR_SW_SAMPLING_PROPORTION_MORE_THAN_ONE", "Der Stichprobenanteil darf bei einer Stichprobenziehung ohne Zurücklegen (OZ) den Wert 1 nicht überschreiten."}, //$NON-NLS-$
        {"ERR_SW_SAMPLE_SIZE_VALUE_CANNOT_BE_ZERO", "Der Wert muss größer als 0 sein."}, //$NON-NLS-$

        //Define Dialog
        {"IDS_SW_DEFINE_DIALOG_TITLE", "Ungleiche Umfänge definieren"}, //$NON-NLS-$
        {"IDS_SW_PROPORTION", "Anteil"}, //$NON-NLS-$
        {"IDS_SW_COUNT", "Anzahl"}, //$NON-NLS-$
        {"IDS_SW_SIZE_SPECS_LABEL", "Spezifikationen für Umfang:"}, //$NON-NLS-$
        {"IDK_SW_SIZE_SPECS_LABEL_KEY", new Integer(KeyEvent.VK_S)}, //$NON-NLS-$

        {"IDS_SW_LABELS_BUTTON", "Beschriftungen"}, //$NON-NLS-$
        {"IDK_SW_LABELS_BUTTON_KEY", new Integer(KeyEvent.VK_B)}, //$NON-NLS-$
        {"IDS_SW_VALUES_BUTTON", "Werte"}, //$NON-NLS-$
        {"IDK_SW_VALUES_BUTTON_KEY", new Integer(KeyEvent.VK_W)}, //$NON-NLS-$
        {"IDS_SW_MOVE_LEFT_BUTTON", "Nach links verschieben"}, //$NON-NLS-$
        {"IDK_SW_MOVE_LEFT_BUTTON_KEY", new Integer(KeyEvent.VK_L)}, //$NON-NLS-$
        {"IDS_SW_MOVE_RIGHT_BUTTON", "Nach rechts verschieben"}, //$NON-NLS-$
        {"IDK_SW_MOVE_RIGHT_BUTTON_KEY", new Integer(KeyEvent.VK_R)}, //$NON-NLS-$
        {"IDS_SW_REFRESH_STRATA_BUTTON", "Schichten aktualisieren"}, //$NON-NLS-$
        {"IDK_SW_REFRESH_STRATA_BUTTON_KEY", new Integer(KeyEvent.VK_A)}, //$NON-NLS-$
        {"IDS_SW_EXCLUDE_COLON", "Ausschließen:"}, //$NON-NLS-$
        {"IDK_SW_EXCLUDE_COLON_KEY", new Integer(KeyEvent.VK_U)}, //$NON-NLS-$

        {"ERR_SW_INCOMPLETE_ROW_MSG", "Mindestens eine Zeile ist unvollständig. Unvollständige Zeilen verwerfen? "}, //$NON-NLS-$
        {"ERR_SW_INCLUSION_PROP_MSG", "Einschlusswahrscheinlichkeiten müssen zwischen 0 und 1 liegen."}, //$NON-NLS-$
        {"ERR_SW_DUPLICATE_ROWS_MSG", "Mindestens zwei Zeilen weisen dieselbe Kategorie auf. Duplikate verwerfen?"}, //$NON-NLS-$
        {"ERR_SW_DEFINE_DIALOG_WARN_MSG", "Die im Raster \"Ungleiche Umfänge\" angegebenen Umfänge werden verworfen. Möchten Sie die Variablen wirklich löschen?"}, //$NON-NLS-$
        {"ERR_SW_UNEQUAL_SIZES_WARN_MSG", "Die im Dialogfeld \"Ungleiche Umfänge\" definierten Umfänge verwerfen?"}, //$NON-NLS-$
        {"ERR_SW_DEFINE_DIALOG_CANCEL_WARN_MSG", "Die Änderungen werden verworfen. Möchten Sie wirklich abbrechen?"}, //$NON-NLS-$

        //Output Variables page
        {"IDS_SW_OUTPUT_VAR_PAGE_TITLE_LABEL", "Stufe 1: Ausgabevariablen"}, //$NON-NLS-$
        {"IDS_SW_OUTPUT_VAR_PAGE_FIRST_LABEL_NOT_LOCKED", "In diesem Dialogfeld können Sie Variablen auswählen, die beim Ziehen der Stichprobe gespeichert werden sollen. Die Variablen enthalten Informationen über die Stichprobe oder die Grundgesamtheit für die aktuelle Stufe. Wenn die Stichprobe geschichtet ist, enthalten die Variablen Daten für die einzelnen Schichten."}, //$NON-NLS-$
        {"IDS_SW_OUTPUT_VAR_PAGE_FIRST_LABEL_LOCKED", "Da die Stichprobenziehung für diese Stufe bereits erfolgt ist, sind die Steuerelemente in diesem Feld, um Änderungen zu verhindern."}, //$NON-NLS-$
        {"IDS_SW_OUTPUT_VAR_QUESTION_LABEL", "Welche Variablen sollen gespeichert werden?"}, //$NON-NLS-$

        {"IDS_SW_POPULATION_SIZE", "Umfang der Grundgesamtheit"}, //$NON-NLS-$
        {"IDK_SW_POPULATION_SIZE_KEY", new Integer(KeyEvent.VK_G)}, //$NON-NLS-$
        {"IDS_SW_SAMPLE_SIZE", "Stichprobenumfang"}, //$NON-NLS-$
        {"IDK_SW_SAMPLE_SIZE_KEY", new Integer(KeyEvent.VK_S)}, //$NON-NLS-$
        {"IDS_SW_SAMPLE_PROPORTION", "Stichprobenanteil"}, //$NON-NLS-$
        {"IDK_SW_SAMPLE_PROPORTION_KEY", new Integer(KeyEvent.VK_T)}, //$NON-NLS-$
        {"IDS_SW_SAMPLE_WEIGHT", "Stichprobengewichtung"}, //$NON-NLS-$
        {"IDK_SW_SAMPLE_WEIGHT_KEY", new Integer(KeyEvent.VK_W)}, //$NON-NLS-$

        {"IDS_SW_INCLUSION_LABEL", "Einschlusswahrscheinlichkeiten, kumulative Stichprobengewichtungen und endgültige Stichprobengewichtungen werden immer gespeichert."}, //$NON-NLS-$
        {"IDS_SW_DUPLICATION_LABEL", "Duplizierungsindizes werden automatisch erstellt, wenn der Plan eine Stichprobenziehung mit Zurücklegen vorsieht."}, //$NON-NLS-$

        //Summary Page
        {"IDS_SW_SUMMARY_PAGE_TITLE_LABEL", "Stufe 1: Planübersicht"}, //$NON-NLS-$

        {"IDS_SW_SUMMARY_PAGE_FIRST_LABEL_TYPE_ONE", "In diesem Dialogfeld wird der bisherige Stichprobenplan zusammengefasst. Sie können eine weitere Stufe zum Design hinzufügen."}, //$NON-NLS-$
        {"IDS_SW_SUMMARY_PAGE_FIRST_LABEL_TYPE_TWO", "In diesem Dialogfeld wird der bisherige Stichprobenplan zusammengefasst. Sie können die nächste Stufe im Design anzeigen."}, //$NON-NLS-$
        {"IDS_SW_SUMMARY_PAGE_SECOND_LABEL_TYPE_ONE", "Wenn Sie keine weitere Stufe hinzufügen möchten, besteht der nächste Schritt darin, Optionen für die Stichprobenziehung festzulegen."}, //$NON-NLS-$
        {"IDS_SW_SUMMARY_PAGE_SECOND_LABEL_TYPE_TWO", "Wenn Sie die nächste Stufe im Plan nicht anzeigen möchten, besteht der nächste Schritt darin, die Optionen für die Stichprobenziehung festzulegen."}, //$NON-NLS-$
        {"IDS_SW_SUMMARY_QUESTION_LABEL_ADD_STAGE_TWO", "Möchten Sie Stufe 2 hinzufügen?"}, //$NON-NLS-$
        {"IDS_SW_SUMMARY_QUESTION_LABEL_VIEW_STAGE_TWO", "Soll Stufe 2 jetzt angezeigt werden?"}, //$NON-NLS-$
        {"IDS_SW_SUMMARY_LABEL", "Zusammenfassung:"}, //$NON-NLS-$
        {"IDK_SW_SUMMARY_LABEL_KEY", new Integer(KeyEvent.VK_S)}, //$NON-NLS-$

        {"IDS_SW_COLUMN_NAMES", new String[] {
                "Stufe",
                "Beschriftung",
                "Schicht",
                "Gruppen",
                "Größe",
                "Methode",
            },
        }, //$NON-NLS-$

        {"IDS_SW_ADD_STAGE_TWO", "Ja, Stufe 2 jetzt hinzufügen"}, //$NON-NLS-$
        {"IDK_SW_ADD_STAGE_TWO_KEY", new Integer(KeyEvent.VK_J)}, //$NON-NLS-$
        {"IDS_SW_VIEW_STAGE_TWO", "Ja"}, //$NON-NLS-$
        {"IDK_SW_VIEW_STAGE_TWO_KEY", new Integer(KeyEvent.VK_J)}, //$NON-NLS-$
        {"IDS_SW_DO_NOT_ADD_STAGE_TWO", "Nein, jetzt keine weitere Stufe\n hinzufügen"}, //$NON-NLS-$
        {"IDK_SW_DO_NOT_ADD_STAGE_TWO_KEY", new Integer(KeyEvent.VK_N)}, //$NON-NLS-$
        {"IDS_SW_DO_NOT_VIEW_STAGE_TWO", "Nein"}, //$NON-NLS-$
        {"IDK_SW_DO_NOT_VIEW_STAGE_TWO_KEY", new Integer(KeyEvent.VK_N)}, //$NON-NLS-$

        {"IDS_SW_ADD_STAGE_TWO_LABEL", "Wählen Sie diese Option aus, wenn die Arbeitsdatendatei Daten für Stufe 2 enthält."}, //$NON-NLS-$
        {"IDS_SW_DO_NOT_ADD_STAGE_TWO_LABEL", "Wählen Sie diese Option aus, wenn die Daten von Stufe 2 noch nicht verfügbar sind oder wenn Ihr Stichprobendesign nur aus einer einzigen Stufe besteht."}, //$NON-NLS-$

        {"ERR_SW_STAGE1_CLUSTER_VAR_NECESSARY_VIA_NEXT", "Sie können nur dann eine weitere Stufe hinzufügen oder anzeigen, wenn eine Clustervariable für diese Stufe definiert wurde."}, //$NON-NLS-$

        // Literal Strings for values of key-value pairs
        {"IDS_SW_LABEL_NONE", "(Keine)"}, //$NON-NLS-$
        {"IDS_SW_NA_SIZE_STR", "(n. v.)"}, //$NON-NLS-$
        {"IDS_SW_PER_STRATUM_STR", "pro Schicht"}, //$NON-NLS-$

        //Error message:
        {"ERR_SW_DISACRD_STAGE_TWO", "Stufe 2 ist unvollständig. Stufe verwerfen?"}, //$NON-NLS-$

        // (Note: Summary2 Page with Third stage) :-
        {"IDS_SW_SUMMARY_QUESTION_LABEL_ADD_STAGE_THREE", "Möchten Sie Stufe 3 hinzufügen?"}, //$NON-NLS-$
        {"IDS_SW_SUMMARY_QUESTION_LABEL_VIEW_STAGE_THREE", "Soll Stufe 3 jetzt angezeigt werden?"}, //$NON-NLS-$
        {"IDS_SW_ADD_STAGE_THREE", "Ja, Stufe 3 jetzt hinzufügen"}, //$NON-NLS-$
        {"IDK_SW_ADD_STAGE_THREE_KEY", new Integer(KeyEvent.VK_J)}, //$NON-NLS-$
        {"IDS_SW_VIEW_STAGE_THREE", "Ja"}, //$NON-NLS-$
        {"IDK_SW_VIEW_STAGE_THREE_KEY", new Integer(KeyEvent.VK_J)}, //$NON-NLS-$
        {"IDS_SW_DO_NOT_ADD_STAGE_THREE", "Nein, jetzt keine weitere Stufe\n hinzufügen"}, //$NON-NLS-$
        {"IDK_SW_DO_NOT_ADD_STAGE_THREE_KEY", new Integer(KeyEvent.VK_N)}, //$NON-NLS-$
        {"IDS_SW_DO_NOT_VIEW_STAGE_THREE", "Nein"}, //$NON-NLS-$
        {"IDK_SW_DO_NOT_VIEW_STAGE_THREE_KEY", new Integer(KeyEvent.VK_N)}, //$NON-NLS-$

        {"IDS_SW_ADD_STAGE_THREE_LABEL", "Wählen Sie diese Option aus, wenn die Arbeitsdatendatei Daten für Stufe 3 enthält."}, //$NON-NLS-$
        {"IDS_SW_DO_NOT_ADD_STAGE_THREE_LABEL", "Wählen Sie diese Option aus, wenn die Daten von Stufe 3 noch nicht verfügbar sind oder wenn Ihr Stichprobendesign nur aus zwei Stufen besteht."}, //$NON-NLS-$

        //Error message:
        {"ERR_SW_DISACRD_STAGE_THREE", "Stufe 3 ist unvollständig. Stufe verwerfen?"}, //$NON-NLS-$

        ///////// Help words
        // Design Variable Page(Stage two)

        {"IDS_SW_DESIGN_VAR_PAGE_FIRST_LABEL", "In dieser Anzeige können Sie die Stichprobe schichten oder Cluster definieren. Außerdem können Sie eine Beschriftung für die Stufe angeben, die in der Ausgabe verwendet wird."}, //$NON-NLS-$
        {"IDS_SW_DESIGN_VAR_PAGE_SECOND_LABEL", "Wenn Stichprobengewichtungen aus einer früheren Stufe des Stichprobendesigns vorliegen, können Sie diese als Eingabedaten für die aktuelle Stufe verwenden."}, //$NON-NLS-$

        // Summary2 Page(Stage three)
        {"IDS_SW_STAGE3_SUMMARY_PAGE_FIRST_LABEL", "In diesem Dialogfeld wird der bisherige Stichprobenplan zusammengefasst. Im nächsten Schritt legen Sie Optionen für das Ziehen der Stichprobe fest."}, //$NON-NLS-$

        //Selection Options Page
        {"IDS_SW_SELECTION_OPTIONS_PAGE_TITLE_LABEL", "Stichprobe ziehen: Auswahloptionen"}, //$NON-NLS-$
        {"IDS_SW_SELECTION_OPTIONS_PAGE_FIRST_LABEL", "In diesem Dialogfeld können Sie festlegen, ob eine Stichprobe gezogen werden soll. Sie können festlegen, welche Stufen extrahiert werden sollen, und andere Optionen für die Stichprobenziehung festlegen, beispielsweise den für die Generierung von Zufallszahlen verwendeten Startwert."}, //$NON-NLS-$
        {"IDS_SW_SELECTION_OPTIONS_PAGE_FIRST_LABEL_DRAW_SAMPLE", "In diesem Dialogfeld können Sie auswählen, welche Stufen extrahiert werden sollen, und andere Optionen für die Stichprobenziehung festlegen, beispielsweise den für die Generierung von Zufallszahlen verwendeten Startwert."}, //$NON-NLS-$

        {"IDS_SW_DRAW_SAMPLE_QUESTION_LABEL", "Möchten Sie eine Stichprobe ziehen?"}, //$NON-NLS-$
        {"IDS_SW_WHICH_STAGES_SAMPLE_QUESTION_LABEL", "Für welche Stufen soll die Stichprobenziehung erfolgen?"}, //$NON-NLS-$
        {"IDS_SW_YES", "Ja"}, //$NON-NLS-$
        {"IDK_SW_YES_KEY", new Integer(KeyEvent.VK_J)}, //$NON-NLS-$
        {"IDS_SW_NO", "Nein"}, //$NON-NLS-$
        {"IDK_SW_NO_KEY", new Integer(KeyEvent.VK_N)}, //$NON-NLS-$
        {"IDS_SW_STAGES_LABEL", "Stufen:"}, //$NON-NLS-$
        {"IDK_SW_STAGES_LABEL_KEY", new Integer(KeyEvent.VK_S)}, //$NON-NLS-$

        {"IDS_SW_SEED_VALUE_QUESTION_LABEL", "Welche Art von Startwert soll verwendet werden?"}, //$NON-NLS-$
        {"IDS_SW_RANDOMLY_CHOSEN_NUM", "Zufällig ausgewählte Zahl"}, //$NON-NLS-$
        {"IDK_SW_RANDOMLY_CHOSEN_NUM_KEY", new Integer(KeyEvent.VK_Z)}, //$NON-NLS-$
        {"IDS_SW_CUSTOM_VALUE", "Benutzerdefinierter Wert:"}, //$NON-NLS-$
        {"IDK_SW_CUSTOM_VALUE_KEY", new Integer(KeyEvent.VK_B)}, //$NON-NLS-$
        {"IDS_SW_CUSTOM_SEED_VALUE_LABEL", "Geben Sie einen Startwert ein, wenn Sie die Stichprobe später reproduzieren möchten."}, //$NON-NLS-$

        {"IDS_SW_INCLUDE", "In den Stichprobenumfang Fälle mit benutzerdefiniert fehlenden Schichtungs- oder Clustervariablen aufnehmen"}, //$NON-NLS-$
        {"IDK_SW_INCLUDE_KEY", new Integer(KeyEvent.VK_I)}, //$NON-NLS-$
        {"IDS_SW_WORKING", "Arbeitsdaten sind nach Schichtungsvariablen sortiert (vorsortierte Daten können die Verarbeitung beschleunigen)"}, //$NON-NLS-$
        {"IDK_SW_WORKING_KEY", new Integer(KeyEvent.VK_A)}, //$NON-NLS-$

        //Error message:
        {"ERR_SW_SEED_VALUE_CANNOT_BE_ZERO", "Geben Sie einen Startwert größer als 0 ein."}, //$NON-NLS-$

        //Special word
        {"IDS_SW_ALL", "Alle"}, //$NON-NLS-$

        //Output Files Page
        {"IDS_SW_OUTPUT_FILES_PAGE_TITLE_LABEL", "Stichprobe ziehen: Ausgabedateien"}, //$NON-NLS-$

        {"IDS_SW_OUTPUT_FILES_PAGE_FIRST_LABEL", "In diesem Dialogfeld wählen Sie aus, wo die Stichprobendaten gespeichert werden. Sie müssen die Fälle in der Stichprobe in einer externen Datei speichern, wenn die Stichprobenziehung mit Zurücklegen erfolgt. Wenn das Ziel ein neues Dataset oder eine neue Datei ist, werden neben den Variablen die ausgewählten Fälle gespeichert."}, //$NON-NLS-$
        {"IDS_SW_OUTPUT_FILES_PAGE_SECOND_LABEL", "Gemeinsame Wahrscheinlichkeiten werden gespeichert, wenn Sie eine PPS-Stichprobenziehung ohne Zurücklegen verwenden. Sie werden für Schätzungen von PPS-Designs OZ benötigt."}, //$NON-NLS-$

        {"IDS_SW_SAVE_SAMPLE_DATA_QUESTION_LABEL", "Wo sollen die Stichprobendaten gespeichert werden?"}, //$NON-NLS-$

        {"IDS_SW_ACTIVE_DATASET", "Aktives Dataset"}, //$NON-NLS-$
        {"IDK_SW_ACTIVE_DATASET_KEY", new Integer(KeyEvent.VK_A)}, //$NON-NLS-$
        {"IDS_SW_NEW_DATASET", "Neues Dataset:"}, //$NON-NLS-$
        {"IDK_SW_NEW_DATASET_KEY", new Integer(KeyEvent.VK_E)}, //$NON-NLS-$
        {"IDS_SW_EXTERNAL_FILE", "Externe Datei:"}, //$NON-NLS-$
        {"IDK_SW_EXTERNAL_FILE_KEY", new Integer(KeyEvent.VK_X)}, //$NON-NLS-$
        {"IDS_SW_EXTERNAL_FILE_BROWSE", "Durchsuchen..."}, //$NON-NLS-$
        {"IDK_SW_EXTERNAL_FILE_BROWSE_KEY", new Integer(KeyEvent.VK_U)}, //$NON-NLS-$

        {"IDS_SW_SAVE_PROBABILITIES_QUESTION_LABEL", "Wo sollen die gemeinsamen Wahrscheinlichkeiten gespeichert werden?"}, //$NON-NLS-$
        {"IDS_SW_FILE_LABEL", "Datei:"}, //$NON-NLS-$
        {"IDK_SW_FILE_LABEL_KEY", new Integer(KeyEvent.VK_D)}, //$NON-NLS-$
        {"IDS_SW_FILE_BROWSE", "Durchsuchen..."}, //$NON-NLS-$
        {"IDK_SW_FILE_BROWSE_KEY", new Integer(KeyEvent.VK_U)}, //$NON-NLS-$

        {"IDS_SW_FILE_DEFAULT", "Standard..."}, //$NON-NLS-$
        {"IDK_SW_FILE_DEFAULT_KEY", new Integer(KeyEvent.VK_N)}, //$NON-NLS-$

        {"IDS_SW_SAVE_CASE_SELECTION", "Fallauswahlregeln speichern"}, //$NON-NLS-$
        {"IDK_SW_SAVE_CASE_SELECTION_KEY", new Integer(KeyEvent.VK_S)}, //$NON-NLS-$
        {"IDS_SW_SAVE_CASE_FILE_LABEL", "Datei:"}, //$NON-NLS-$
        {"IDK_SW_SAVE_CASE_FILE_LABEL_KEY", new Integer(KeyEvent.VK_I)}, //$NON-NLS-$
        {"IDS_SW_SAVE_CASE_BROWSE", "Durchsuchen..."}, //$NON-NLS-$
        {"IDK_SW_SAVE_CASE_BROWSE_KEY", new Integer(KeyEvent.VK_R)}, //$NON-NLS-$

        {"IDS_SW_EXTERNAL_FILE_CHOOSER_TITLE", "Beispieldatendatei angeben"}, //$NON-NLS-$
        {"IDS_SW_SAV_FILE_EXTENSION", ".sav"}, //$NON-NLS-$
        {"IDS_SW_SAV_FILE_FILTER_DESC", "SPSS Statistics (*.sav)"}, //$NON-NLS-$

        //joint probability files
        {"IDS_SW_JOINT_PROBABILITIES_FILE_CHOOSER_TITLE", "Datei für gemeinsame Wahrscheinlichkeiten angeben"}, //$NON-NLS-$

        //Case selection files
        {"IDS_SW_CASE_SELECTION_FILE_CHOOSER_TITLE", "Datei für Fallauswahlregeln angeben"}, //$NON-NLS-$
        {"IDS_SW_TXT_FILE_EXTENSION", ".txt"}, //$NON-NLS-$
        {"IDS_SW_TXT_FILE_FILTER_DESC", "Text-Datei (*.txt)"}, //$NON-NLS-$

        //Error message:
        {"ERR_SW_JT_PROB_CANNOT_BE_WRITTEN_TO_WORKING_DATA_FILE", "Gemeinsame Wahrscheinlichkeiten können nicht in die Arbeitsdatendatei geschrieben werden. Geben Sie eine andere Datei an."}, //$NON-NLS-$

        //Completion Page
        {"IDS_SW_COMPLETION_PAGE_TITLE_LABEL", "Abschließen des Stichprobenassistenten"}, //$NON-NLS-$

        {"IDS_SW_COMPLETION_PAGE_FIRST_LABEL_DESIGN_SELECTED", "Sie haben alle Informationen bereitgestellt, die für die Erstellung eines Stichprobendesigns und für das Ziehen einer Stichprobe erforderlich sind."}, //$NON-NLS-$
        {"IDS_SW_COMPLETION_PAGE_FIRST_LABEL_EDIT_SELECTED", "Sie haben alle Informationen bereitgestellt, die für die Veränderung eines Stichprobendesigns und das Ziehen einer Stichprobe erforderlich sind."}, //$NON-NLS-$
        {"IDS_SW_COMPLETION_PAGE_FIRST_LABEL_DRAW_SELECTED", "Sie haben alle Informationen bereitgestellt, die für das Ziehen einer Stichprobe erforderlich sind."}, //$NON-NLS-$

        {"IDS_SW_COMPLETION_PAGE_SECOND_LABEL", "Sie können später zum Stichprobenassistenten zurückkehren, wenn Sie Stufen hinzufügen oder bearbeiten müssen. Nach der Stichprobenziehung für alle Stufen können Sie die Plandatei in jedem Analyseverfahren für komplexe Stichproben verwenden, um anzugeben, wie die Stichprobe gezogen wurde."}, //$NON-NLS-$

        {"IDS_SW_COMPLETION_QUESTION_LABEL", "Folgende Möglichkeiten stehen Ihnen zur Verfügung:"}, //$NON-NLS-$

        {"IDS_SW_SAVE_DESIGN", "Plan in einer Plandatei speichern und die Stichprobe ziehen"}, //$NON-NLS-$
        {"IDK_SW_SAVE_DESIGN_KEY", new Integer(KeyEvent.VK_S)}, //$NON-NLS-$
        {"IDK_SW_SAVE_DESIGN_FOR_DRAW_SAMPLE_KEY", new Integer(KeyEvent.VK_D)}, //$NON-NLS-$

        {"IDS_SW_PASTE_SYNTAX", "Vom Assistenten generierte Syntax in ein Syntaxfenster einfügen"}, //$NON-NLS-$
        {"IDK_SW_PASTE_SYNTAX_KEY", new Integer(KeyEvent.VK_Y)}, //$NON-NLS-$

        {"IDS_SW_FINISH_LABEL", "Um diesen Assistenten zu schließen, klicken Sie auf \"Fertigstellen\"."}, //$NON-NLS-$
        {"IDS_SW_FINISH_LABEL_MAC", "Um diesen Assistenten zu schließen, klicken Sie auf \"Fertig\"."}, //$NON-NLS-$

        {"IDS_SW_DRAW_SAMPLE", "Stichprobe ziehen"}, //$NON-NLS-$

        // EDIT Page Strings
        {"IDS_SW_STATE_CHANGE_LABEL", "Um versehentliche Änderungen an bestehenden Stufen zu verhindern, sollten Sie Ihre Angaben in einer neuen Datei speichern. Wohin sollen die Änderungen geschrieben werden?"}, //$NON-NLS-$

        {"IDS_SW_NEW_PLAN_FILE", "Neue Plandatei"}, //$NON-NLS-$
        {"IDK_SW_NEW_PLAN_FILE_KEY", new Integer(KeyEvent.VK_N)}, //$NON-NLS-$
        {"IDS_SW_EXISTING_PLAN_FILE", "Bestehende Plandatei"}, //$NON-NLS-$
        {"IDK_SW_EXISTING_PLAN_FILE_KEY", new Integer(KeyEvent.VK_E)}, //$NON-NLS-$
        {"IDS_SW_NEW_FILE_BROWSE", "Durchsuchen..."}, //$NON-NLS-$
        {"IDK_SW_NEW_FILE_BROWSE_KEY", new Integer(KeyEvent.VK_U)}, //$NON-NLS-$

        // EDIT Summary Page
        {"IDS_SW_PLAN_SUMMARY_PAGE_TITLE_LABEL", "Planübersicht"}, //$NON-NLS-$
        {"IDS_SW_PLAN_SUMMARY_PAGE_FIRST_LABEL_EDIT_SELECTED", "In diesem Dialogfeld wird der Stichprobenplan zusammengefasst. Geben Sie alle Stufen an, für die bereits die Stichprobenziehung erfolgt ist. Diese Stufen werden im Assistenten gesperrt, um versehentliche Änderungen zu verhindern. Eine erneute Stichprobenziehung ist erst möglich, nachdem die Sperre aufgehoben wurde."}, //$NON-NLS-$
        {"IDS_SW_PLAN_SUMMARY_PAGE_SECOND_LABEL_EDIT_SELECTED", "Sie können bestehende Stufen auch aus dem Plan löschen."}, //$NON-NLS-$
        {"IDS_SW_PLAN_SUMMARY_PAGE_FIRST_LABEL_DRAW_SELECTED", "In diesem Dialogfeld wird der Stichprobenplan zusammengefasst. Geben Sie alle Stufen an, für die bereits die Stichprobenziehung erfolgt ist und für die keine erneute Stichprobenziehung erfolgen soll."}, //$NON-NLS-$
        {"IDS_SW_PLAN_SUMMARY_PAGE_SECOND_LABEL_DRAW_SELECTED", ""}, //$NON-NLS-$

        {"IDS_SW_STAGES_SAMPLED_QUESTION_LABEL", "Für welche Stufen ist die Stichprobenziehung bereits erfolgt?"}, //$NON-NLS-$
        {"IDS_SW_SAMPLED_STAGES_LABEL", "Stufen:"}, //$NON-NLS-$
        {"IDK_SW_SAMPLED_STAGES_LABEL_KEY", new Integer(KeyEvent.VK_T)}, //$NON-NLS-$
        {"IDS_SW_REMOVED_STAGES_LABEL", "Stufen:"}, //$NON-NLS-$
        {"IDK_SW_REMOVED_STAGES_LABEL_KEY", new Integer(KeyEvent.VK_F)}, //$NON-NLS-$
        {"IDS_SW_REMOVE_STAGES", "Stufen aus dem Plan entfernen:"}, //$NON-NLS-$
        {"IDK_SW_REMOVE_STAGES_KEY", new Integer(KeyEvent.VK_R)}, //$NON-NLS-$

        {"ERR_SW_DELETE_SUBSEQUENT_STAGES", "Gelöschte Stufen können nicht wiederhergestellt werden. Soll(en) die Stufe(n) wirklich gelöscht werden?"}, //$NON-NLS-$

        // Special message
        {"IDS_SW_NONE", "Keine"}, //$NON-NLS-$


        {"IDS_SW_STAGE2_DESIGN_VAR_PAGE_TITLE_LABEL", "Stufe 2: Designvariablen"}, //$NON-NLS-$
        {"IDS_SW_STAGE2_METHOD_PAGE_TITLE_LABEL", "Stufe 2: Methode der Stichprobenziehung"}, //$NON-NLS-$
        {"IDS_SW_STAGE2_SAMPLE_SIZE_PAGE_TITLE_LABEL", "Stufe 2: Stichprobenumfang"}, //$NON-NLS-$
        {"IDS_SW_STAGE2_OUTPUT_VAR_PAGE_TITLE_LABEL", "Stufe 2: Ausgabevariablen"}, //$NON-NLS-$
        {"IDS_SW_STAGE2_SUMMARY_PAGE_TITLE_LABEL", "Stufe 2: Planübersicht"}, //$NON-NLS-$

        ////for stage Three
        {"IDS_SW_STAGE3_DESIGN_VAR_PAGE_TITLE_LABEL", "Stufe 3: Designvariablen"}, //$NON-NLS-$
        {"IDS_SW_STAGE3_METHOD_PAGE_TITLE_LABEL", "Stufe 3: Methode der Stichprobenziehung"}, //$NON-NLS-$
        {"IDS_SW_STAGE3_SAMPLE_SIZE_PAGE_TITLE_LABEL", "Stufe 3: Größe der Stichprobe"}, //$NON-NLS-$
        {"IDS_SW_STAGE3_OUTPUT_VAR_PAGE_TITLE_LABEL", "Stufe 3: Ausgabevariablen"}, //$NON-NLS-$
        {"IDS_SW_STAGE3_SUMMARY_PAGE_TITLE_LABEL", "Stufe 3: Planübersicht"}, //$NON-NLS-$

        //for image
        {"IDS_SW_WELCOME_IMAGE", "Welcome_image.png"}, //$NON-NLS-$

        {"IDS_SW_DEFAULT_IMAGE_URL", "lightarrow.png"}, //$NON-NLS-$
        {"IDS_SW_SELECTED_IMAGE_URL", "redarrow.png"}, //$NON-NLS-$
        {"IDS_SW_EMPTY_IMAGE_URL", "blank_transparent.png"}, //$NON-NLS-$
        {"IDS_SW_LOCKED_IMAGE_URL", "lock.png"}, //$NON-NLS-$
        {"IDS_SW_INCOMPLETE_SECTION_IMAGE_URL", "warning.png"}, //$NON-NLS-$

        //Error Message
        {"ERR_SW_STAGE1_CLUSTER_VAR_NECESSARY", "In Stufe 1 muss zunächst eine Clustervariable definiert werden, bevor Sie eine weitere Stufe hinzufügen können."}, //$NON-NLS-$
        {"ERR_SW_STAGE2_CLUSTER_VAR_NECESSARY", "In Stufe 2 muss zunächst eine Clustervariable definiert werden, bevor Sie eine weitere Stufe hinzufügen können."}, //$NON-NLS-$

        {"ERR_SW_REMOVE_ALL_STAGES_AFTER_CURRENT", "Darauf folgende Stufen können nicht vorhanden sein, solange keine Clustervariable für die aktuelle Stufe ausgewählt ist. Alle Stufen nach der aktuellen Stufe entfernen?"}, //$NON-NLS-$

        //Sample Wizard - Conflict Alert Window
        //String Constants
        {"IDS_SW_VAR_NAME_CONFLICTS_TITLE", "Stichprobenassistent"}, //$NON-NLS-$
        {"IDS_SW_VAR_NAME_CONFLICTS_TITLE_LABEL", "Der Name mindestens einer der im Stichprobenplan angeforderten Ausgabevariablen steht in Konflikt mit einem Variablennamen in der Arbeitsdatendatei."}, //$NON-NLS-$
        {"IDS_SW_RENAME_DELETE_CANCEL_LABEL", "Mit 'Umbenennen' werden die Namen der Variablen in der Arbeitsdatendatei so abgewandelt, dass kein Konflikt mehr besteht. Wählen Sie die Option 'Umbenennen', wenn Sie beide Ausgabevariablensets behalten möchten.\n\nMit 'Löschen' werden Variablen aus der Arbeitsdatendatei entfernt, um einen Konflikt zu beheben. Wählen Sie die Option 'Löschen', wenn Sie nur die neuen Ausgabevariablen behalten möchten. \n\nMit 'Abbrechen' wird dieses Alertfenster geschlossen und Sie kehren zum Stichprobenassistenten zurück. Wählen Sie 'Abbrechen', wenn Sie stufenweise Ausgabevariablen entfernen möchten."}, //$NON-NLS-$

        {"IDS_SW_VAR_NAME_CONFLICTS_COLUMN_NAMES", new String[]{"Name", "Beschreibung",}}, //$NON-NLS-$

        {"IDS_SW_RENAME_BUTTON", "Umbenennen"}, //$NON-NLS-$
        {"IDK_SW_RENAME_BUTTON_KEY", new Integer(KeyEvent.VK_U)}, //$NON-NLS-$

        {"IDS_SW_DELETE_BUTTON", "Löschen"}, //$NON-NLS-$
        {"IDK_SW_DELETE_BUTTON_KEY", new Integer(KeyEvent.VK_L)}, //$NON-NLS-$

        {"IDS_SW_CANCEL_BUTTON", "Abbrechen"}, //$NON-NLS-$

        // Variable Label contants
        {"IDS_SW_SAMPLE_WEIGHT_FINAL", "Endgültige Stichprobengewichtungen"}, //$NON-NLS-$
        {"IDS_SW_INCLUSION_PROB", "Einschlusswahrscheinlichkeiten(Stufe "}, //$NON-NLS-$
        {"IDS_SW_SAMPLE_WEIGHT_CUMULATIVE", "Kumulierte Stichprobengewichtungen (Stufe "}, //$NON-NLS-$
        {"IDS_SW_DUPLICATE_INDEX", "Duplizierungsindizes (Stufe "}, //$NON-NLS-$
        {"IDS_SW_POPULATION_SIZES", "Umfang der Grundgesamtheiten (Stufe "}, //$NON-NLS-$
        {"IDS_SW_SAMPLE_SIZES", "Stichprobenumfänge (Stufe "}, //$NON-NLS-$
        {"IDS_SW_SAMPLING_PROPORTIONS", "Stichprobenanteile (Stufe "}, //$NON-NLS-$
        {"IDS_SW_STAGEWISE_SAMPLING_WEIGHT", "Stufenweise Stichprobengewichtungen (Stufe "}, //$NON-NLS-$

        // Tree node names constants
        {"IDS_SW_WELCOME_NODE", "Willkommen"}, //$NON-NLS-$
        {"IDS_SW_DESIGN_VARIABLES_NODE", "Designvariablen"}, //$NON-NLS-$
        {"IDS_SW_SAMPLING_METHOD_NODE", "Methode"}, //$NON-NLS-$
        {"IDS_SW_SAMPLE_SIZE_NODE", "Umfang der Stichprobe"}, //$NON-NLS-$
        {"IDS_SW_OUTPUT_VARIABLES_NODE", "Ausgabevariablen"}, //$NON-NLS-$
        {"IDS_SW_SUMMARY_NODE", "Übersicht"}, //$NON-NLS-$
        {"IDS_SW_DRAW_SAMPLE_NODE", "Stichprobe ziehen"}, //$NON-NLS-$
        {"IDS_SW_SELECTION_OPTIONS_NODE", "Auswahloptionen"}, //$NON-NLS-$
        {"IDS_SW_OUTPUT_FILES_NODE", "Ausgabedateien"}, //$NON-NLS-$
        {"IDS_SW_COMPLETION_NODE", "Abschluss"}, //$NON-NLS-$
        {"IDS_SW_PLAN_SUMARY_NODE", "Planübersicht"}, //$NON-NLS-$

        {"IDS_SW_STAGE_ONE_NODE", "Stufe 1"}, //$NON-NLS-$
        {"IDS_SW_STAGE_TWO_NODE", "Stufe 2"}, //$NON-NLS-$
        {"IDS_SW_STAGE_THREE_NODE", "Stufe 3"}, //$NON-NLS-$
        {"IDS_SW_ADD_STAGE_TWO_NODE", "Stufe 2 hinzufügen"}, //$NON-NLS-$
        {"IDS_SW_ADD_STAGE_THREE_NODE", "Stufe 3 hinzufügen"}, //$NON-NLS-$


        {"ERR_SW_CANNOT_ADD_STAGE_WHEN_WR_SELECTED", "Sie können keine weitere Stufe hinzufügen, da für die aktuelle Stufe eine Stichprobenziehung mit Zurücklegen (MZ) angefordert wurde."}, //$NON-NLS-$
        {"ERR_SW_STAGEWISE_WEIGHT_VAR_NEEDED", "Die stufenweise Gewichtungsvariable %s ist für die Berechnung der endgültigen Stichprobengewichtungen erforderlich, ist jedoch nicht in der Arbeitsdatendatei vorhanden. Sie sollten überprüfen, ob die Gewichtungsvariable gelöscht oder umbenannt wurde."}, //$NON-NLS-$


        //Prepare for analysis Wizard
        {"IDS_PFA_PREPARE_FOR_ANALYSIS_WIZARD", "Analysevorbereitungsassistent"}, //$NON-NLS-$
        {"IDS_PFA_WELCOME", "Willkommen"}, //$NON-NLS-$
        {"IDS_PFA_WELCOME_PAGE_TITLE", "Willkommen beim Analysevorbereitungsassistenten"}, //$NON-NLS-$

        {"IDS_PFA_WELCOME_PAGE_FIRST_LABEL", "Der Analysevorbereitungsassistent unterstützt Sie bei der Beschreibung Ihrer komplexen Stichprobe und bei der Auswahl einer Schätzmethode. Sie werden aufgefordert, Stichprobengewichtungen und andere Informationen bereitzustellen, die für eine genaue Schätzung der Standardfehler erforderlich sind."}, //$NON-NLS-$
        {"IDS_PFA_WELCOME_PAGE_SECOND_LABEL", "Die getroffene Auswahl wird in einer Plandatei gespeichert, die Sie bei allen Analyseverfahren der Option \"Komplexe Stichproben\" verwenden können."}, //$NON-NLS-$
        {"IDS_PFA_WELCOME_QUESTION_LABEL", "Wie möchten Sie vorgehen?"}, //$NON-NLS-$

        {"IDS_PFA_CREATE_PLAN_FILE", "Plandatei erstellen"}, //$NON-NLS-$
        {"IDK_PFA_CREATE_PLAN_FILE_KEY", new Integer(KeyEvent.VK_E)}, //$NON-NLS-$
        {"IDS_PFA_CREATE_LABEL", "Wählen Sie diese Option aus, wenn Sie über Stichprobendaten verfügen, jedoch noch keine Plandatei erstellt haben."}, //$NON-NLS-$
        {"IDS_PFA_INFO_LABEL", "Wenn Sie bereits über eine Plandatei verfügen, können Sie den Analysevorbereitungsassistenten übergehen und direkt mit einer der Analyseprozeduren in der Option \"Komplexe Stichproben\" fortfahren, um Ihre Stichprobe zu analysieren."}, //$NON-NLS-$
        {"IDS_PFA_CREATE_FILE_LABEL", "Datei:"}, //$NON-NLS-$
        {"IDK_PFA_CREATE_FILE_LABEL_KEY", new Integer(KeyEvent.VK_I)}, //$NON-NLS-$
        {"IDS_PFA_CREATE_BROWSE", "Durchsuchen..."}, //$NON-NLS-$
        {"IDK_PFA_CREATE_BROWSE_KEY", new Integer(KeyEvent.VK_U)}, //$NON-NLS-$

        {"IDS_PFA_EDIT_PLAN_FILE", "Plandatei bearbeiten"}, //$NON-NLS-$
        {"IDK_PFA_EDIT_PLAN_FILE_KEY", new Integer(KeyEvent.VK_E)}, //$NON-NLS-$
        {"IDS_PFA_EDIT_LABEL", "Wählen Sie diese Option aus, wenn Sie Stufen eines bestehenden Plans hinzufügen, entfernen oder bearbeiten möchten."}, //$NON-NLS-$
        {"IDS_PFA_EDIT_FILE_LABEL", "Datei:"}, //$NON-NLS-$
        {"IDK_PFA_EDIT_FILE_LABEL_KEY", new Integer(KeyEvent.VK_I)}, //$NON-NLS-$
        {"IDS_PFA_EDIT_BROWSE", "Durchsuchen..."}, //$NON-NLS-$
        {"IDK_PFA_EDIT_BROWSE_KEY", new Integer(KeyEvent.VK_U)}, //$NON-NLS-$

        {"IDS_PFA_IMAGE_URL", "infodot.jpg"}, //$NON-NLS-$

        //Error message
        {"ERR_PFA_PLAN_FILE_NOT_VALID", "Die Plandatei ist nicht gültig."}, //$NON-NLS-$
        {"IDS_PFA_SPSS_DATAFILE_FILTER", "KS-Analyseplan (*.csaplan)"}, //$NON-NLS-$
        {"IDS_PFA_SPSS_DATAFILE_EXT", "csaplan"}, //$NON-NLS-$
        {"IDS_PFA_SPSS_DATAFILE_OPEN", "Öffnen"}, //$NON-NLS-$
        {"IDS_PFA_OPEN_FILE", "Datei öffnen"}, //$NON-NLS-$
        {"IDS_PFA_SPSS_DATAFILE_SAVE", "Speichern"}, //$NON-NLS-$
        {"IDS_PFA_SAVE_DATA_AS", "Daten speichern als"}, //$NON-NLS-$

        //Syntax
        {"IDS_PFA_PREPARE_FOR_ANALYSIS_SYNTAX_TITLE", "Analysevorbereitungsassistent"}, //$NON-NLS-$

        //STAGE 1 ////Stage 1
        // Design Variables Dialog
        {"IDS_PFA_DESIGN_VAR_PAGE_TITLE_LABEL", "Stufe 1: Designvariablen"}, //$NON-NLS-$
        //Estimation EST_ Method
        {"IDS_PFA_ESTIMATION_METHOD_PAGE_TITLE_LABEL", "Stufe 1: Schätzmethode"}, //$NON-NLS-$
        //Stage 1 Size page
        {"IDS_PFA_STAGE1_SIZE_PAGE_TITLE_LABEL", "Stufe 1: Größe"}, //$NON-NLS-$

        //STAGE 2 ////Stage 2
        // Design Variables Dialog
        {"IDS_PFA_DESIGN_VAR_STAGE2_PAGE_TITLE_LABEL", "Stufe 2: Designvariablen"}, //$NON-NLS-$
        //Estimation EST_ Method
        {"IDS_PFA_ESTIMATION_METHOD_STAGE2_PAGE_TITLE_LABEL", "Stufe 2: Schätzmethode"}, //$NON-NLS-$
        //Stage 2 Size page
        {"IDS_PFA_STAGE2_SIZE_PAGE_TITLE_LABEL", "Stufe 2: Größe"}, //$NON-NLS-$
        //Summary Page for Stage 2
        {"IDS_PFA_STAGE2_SUMMARY_PAGE_TITLE_LABEL", "Stufe 2: Planübersicht"}, //$NON-NLS-$

        //STAGE 3 ////Stage 3
        // Design Variables Dialog
        {"IDS_PFA_DESIGN_VAR_STAGE3_PAGE_TITLE_LABEL", "Stufe 3: Designvariablen"}, //$NON-NLS-$
        //Estimation EST_ Method
        {"IDS_PFA_ESTIMATION_METHOD_STAGE3_PAGE_TITLE_LABEL", "Stufe 3: Schätzmethode"}, //$NON-NLS-$
        //Stage 3 Size page
        {"IDS_PFA_STAGE3_SIZE_PAGE_TITLE_LABEL", "Stufe 3: Größe"}, //$NON-NLS-$
        //Summary Page for Stage 3
        {"IDS_PFA_SUMMARY_STAGE3_PAGE_TITLE_LABEL", "Stufe 3: Planübersicht"}, //$NON-NLS-$

        //START NLS
        {"IDS_PFA_STAGE1", "Stufe 1"}, //$NON-NLS-$
        {"IDS_PFA_STAGE2", "Stufe 2"}, //$NON-NLS-$
        {"IDS_PFA_STAGE3", "Stufe 3"}, //$NON-NLS-$
        {"IDS_PFA_ADD_STAGE2", "Stufe 2 hinzufügen"}, //$NON-NLS-$
        {"IDS_PFA_ADD_STAGE3", "Stufe 3 hinzufügen"}, //$NON-NLS-$
        {"IDS_PFA_DESIGN_VARS", "Designvariablen"}, //$NON-NLS-$
        {"IDS_PFA_DESIGN_VAR_PAGE_FIRST_LABEL", "In diesem Dialogfeld können Sie Variablen auswählen, mit denen Schichten oder Cluster definiert werden. Eine Gewichtungsvariable für die Stichprobe muss in der ersten Stufe ausgewählt werden."}, //$NON-NLS-$
        {"IDS_PFA_DESIGN_VAR_PAGE_SECOND_LABEL", "Außerdem können Sie eine Beschriftung für die Stufe angeben, die in der Ausgabe verwendet wird."}, //$NON-NLS-$
        {"IDS_PFA_VARIABLES_LABEL", "Variablen:"}, //$NON-NLS-$
        {"IDK_PFA_VARIABLES_LABEL_KEY", new Integer(KeyEvent.VK_V)}, //$NON-NLS-$
        {"IDS_PFA_STRATIFY_LABEL", "Schichten:"}, //$NON-NLS-$
        {"IDK_PFA_STRATIFY_LABEL_KEY", new Integer(KeyEvent.VK_S)}, //$NON-NLS-$
        {"IDS_PFA_CLUSTERS_LABEL", "Cluster:"}, //$NON-NLS-$
        {"IDK_PFA_CLUSTERS_LABEL_KEY", new Integer(KeyEvent.VK_C)}, //$NON-NLS-$
        {"IDS_PFA_INPUT_SAMPLE_WT_LABEL", "Stichprobengewichtung:"}, //$NON-NLS-$
        {"IDK_PFA_INPUT_SAMPLE_WT_LABEL_KEY", new Integer(KeyEvent.VK_W)}, //$NON-NLS-$
        {"IDS_PFA_STAGE_LABEL", "Stufenbeschriftung:"}, //$NON-NLS-$
        {"IDK_PFA_STAGE_LABEL_KEY", new Integer(KeyEvent.VK_B)}, //$NON-NLS-$

        {"IDS_PFA_ESTIMATION_METHOD_PAGE_FIRST_LABEL", "In diesem Dialogfeld können Sie eine Methode zum Schätzen der Standardfehler auswählen."}, //$NON-NLS-$
        {"IDS_PFA_ESTIMATION_METHOD_PAGE_SECOND_LABEL", "Die Schätzmethode hängt von den Annahmen darüber ab, wie die Stichprobe gezogen wurde."}, //$NON-NLS-$
        {"IDS_PFA_EST_METHOD", "Schätzmethode"}, //$NON-NLS-$
        {"IDS_PFA_WR", "MZ"}, //$NON-NLS-$
        {"IDS_PFA_EQUAL_WOR", "OZ gleich"}, //$NON-NLS-$
        {"IDS_PFA_UNEQUAL_WOR", "OZ ungleich"}, //$NON-NLS-$
        {"IDS_PFA_WR_LABEL", "Wenn Sie diese Option auswählen, können Sie keine weiteren Stufen hinzufügen. Alle Stichprobenstufen nach der aktuellen Stufe werden bei der Datenanalyse ignoriert."}, //$NON-NLS-$
        {"IDS_PFA_EQUAL_WOR_LABEL", "Im nächsten Dialogfeld werden Sie aufgefordert, Einschlusswahrscheinlichkeiten oder die Umfänge der Grundgesamtheiten anzugeben."}, //$NON-NLS-$
        {"IDS_PFA_UNEQUAL_WOR_LABEL", "Für die Analyse der Stichprobendaten sind gemeinsame Wahrscheinlichkeiten erforderlich. Diese Option ist nur in Stufe 1 verfügbar."}, //$NON-NLS-$

        {"IDS_PFA_SAMPLE_DESIGNS_LABEL", "Welcher der folgenden Stichprobenpläne soll für die Schätzung angenommen werden?"}, //$NON-NLS-$
        {"IDS_PFA_WR_RADIO", "MZ (Stichprobenziehung mit Zurücklegen)"}, //$NON-NLS-$
        {"IDK_PFA_WR_RADIO_KEY", new Integer(KeyEvent.VK_M)}, //$NON-NLS-$
        {"IDS_PFA_EQUAL_WOR_RADIO", "OZ gleich (Stichprobenziehung mit gleicher Wahrscheinlichkeit ohne Zurücklegen)"}, //$NON-NLS-$
        {"IDK_PFA_EQUAL_WOR_RADIO_KEY", new Integer(KeyEvent.VK_G)}, //$NON-NLS-$
        {"IDS_PFA_UNEQUAL_WOR_RADIO", "OZ ungleich (Stichprobenziehung mit ungleicher Wahrscheinlichkeit ohne Zurücklegen)"}, //$NON-NLS-$
        {"IDK_PFA_UNEQUAL_WOR_RADIO_KEY", new Integer(KeyEvent.VK_U)}, //$NON-NLS-$
        {"IDS_PFA_NOT_APPLICABLE", "(n. v.)"}, //$NON-NLS-$
        {"IDS_PFA_USE_CHECK_BOX", "Endlichkeitskorrektur (Finite Population Correction, FPC) beim Schätzen der Varianz unter der Annahme einer einfachen Zufallsstichprobenziehung verwenden"}, //$NON-NLS-$
        {"IDK_PFA_USE_CHECK_BOX_KEY", new Integer(KeyEvent.VK_E)}, //$NON-NLS-$

        //Size Page
        {"IDS_PFA_SIZE", "Größe"}, //$NON-NLS-$
        {"IDS_PFA_SIZE_PAGE_FIRST_LABEL", "In diesem Dialogfeld geben Sie die Einschlusswahrscheinlichkeiten bzw. den Umfang der Grundgesamtheiten für die aktuelle Stufe an."}, //$NON-NLS-$
        {"IDS_PFA_SIZE_PAGE_SECOND_LABEL", "Sie können einen Umfang angeben, der über die Schichten hinweg gleich bleibt, oder verschiedene Umfänge für die verschiedenen Schichten."}, //$NON-NLS-$

        {"IDS_PFA_UNITS_COLON", "Einheiten:"}, //$NON-NLS-$
        {"IDK_PFA_UNITS_COLON_KEY", new Integer(KeyEvent.VK_H)}, //$NON-NLS-$
        {"IDS_PFA_UNITS_COMBO_VALUES", new String[] {"Umfang der Grundgesamtheiten", "Einschlusswahrscheinlichkeiten"}}, //$NON-NLS-$

        {"IDS_PFA_VALUE_COLON", "Wert:"}, //$NON-NLS-$
        {"IDK_PFA_VALUE_COLON_KEY", new Integer(KeyEvent.VK_W)}, //$NON-NLS-$
        {"IDS_PFA_UNEQUAL_VALUES_COLON", "Ungleiche Werte für Schichten:"}, //$NON-NLS-$
        {"IDK_PFA_UNEQUAL_VALUES_COLON_KEY", new Integer(KeyEvent.VK_S)}, //$NON-NLS-$
        {"IDS_PFA_DEFINE_3_DOTS", "Definieren..."}, //$NON-NLS-$
        {"IDK_PFA_DEFINE_3_DOTS_KEY", new Integer(KeyEvent.VK_D)}, //$NON-NLS-$
        {"IDS_PFA_READ_VALUES_FROM_VAR_COLON", "Werte aus Variable lesen:"}, //$NON-NLS-$
        {"IDK_PFA_READ_VALUES_FROM_VAR_COLON_KEY", new Integer(KeyEvent.VK_R)}, //$NON-NLS-$
        {"IDS_PFA_VARIABLES_LABEL", "Variablen:"}, //$NON-NLS-$
        {"IDK_PFA_VARIABLES_LABEL_KEY", new Integer(KeyEvent.VK_V)}, //$NON-NLS-$

        //Define Dialog
        {"IDS_PFA_DEFINE_DIALOG_TITLE", "Ungleiche Umfänge definieren"}, //$NON-NLS-$
        {"IDS_PFA_PROPORTION", "Anteil"}, //$NON-NLS-$
        {"IDS_PFA_COUNT", "Anzahl"}, //$NON-NLS-$
        {"IDS_PFA_SIZE_SPECS_LABEL", "Spezifikationen für Umfang:"}, //$NON-NLS-$
        {"IDK_PFA_SIZE_SPECS_LABEL_KEY", new Integer(KeyEvent.VK_S)}, //$NON-NLS-$

        {"IDS_PFA_LABELS_BUTTON", "Beschriftungen"}, //$NON-NLS-$
        {"IDK_PFA_LABELS_BUTTON_KEY", new Integer(KeyEvent.VK_B)}, //$NON-NLS-$
        {"IDS_PFA_VALUES_BUTTON", "Werte"}, //$NON-NLS-$
        {"IDK_PFA_VALUES_BUTTON_KEY", new Integer(KeyEvent.VK_W)}, //$NON-NLS-$
        {"IDS_PFA_MOVE_LEFT_BUTTON", "Nach links verschieben"}, //$NON-NLS-$
        {"IDK_PFA_MOVE_LEFT_BUTTON_KEY", new Integer(KeyEvent.VK_L)}, //$NON-NLS-$
        {"IDS_PFA_MOVE_RIGHT_BUTTON", "Nach rechts verschieben"}, //$NON-NLS-$
        {"IDK_PFA_MOVE_RIGHT_BUTTON_KEY", new Integer(KeyEvent.VK_R)}, //$NON-NLS-$
        {"IDS_PFA_REFRESH_STRATA_BUTTON", "Schichten aktualisieren"}, //$NON-NLS-$
        {"IDK_PFA_REFRESH_STRATA_BUTTON_KEY", new Integer(KeyEvent.VK_A)}, //$NON-NLS-$
        {"IDS_PFA_EXCLUDE_COLON", "Ausschließen:"}, //$NON-NLS-$
        {"IDK_PFA_EXCLUDE_COLON_KEY", new Integer(KeyEvent.VK_U)}, //$NON-NLS-$

        {"ERR_PFA_ROW_INCOMPLETE_WARN_MSG", "Mindestens eine Zeile ist unvollständig. Unvollständige Zeilen verwerfen? "}, //$NON-NLS-$
        {"ERR_PFA_INCLUSION_PROP_WARN_MSG", "Einschlusswahrscheinlichkeiten müssen zwischen 0 und 1 liegen."}, //$NON-NLS-$
        {"ERR_PFA_DUPLICATE_ROWS_WARN_MSG", "Mindestens zwei Zeilen weisen dieselbe Kategorie auf. Duplikate verwerfen?"}, //$NON-NLS-$
        {"ERR_PFA_DEFINE_DIALOG_WARN_MSG", "Die im Raster \"Ungleiche Umfänge\" angegebenen Umfänge werden verworfen. Möchten Sie die Variablen wirklich löschen?"}, //$NON-NLS-$
        {"ERR_PFA_UNEQUAL_SIZES_WARN_MSG", "Die im Dialogfeld \"Ungleiche Umfänge\" definierten Umfänge verwerfen?"}, //$NON-NLS-$
        {"ERR_PFA_DEFINE_DIALOG_CANCEL_WARN_MSG", "Die Änderungen werden verworfen. Möchten Sie wirklich abbrechen?"}, //$NON-NLS-$
        {"ERR_PFA_DEFINE_DIALOG_SIZE_WARN_MSG", "Für das Raster sind maximal 5 Variablen zulässig."}, //$NON-NLS-$

        //Summary Dialog
        {"IDS_PFA_SUMMARY", "Übersicht"}, //$NON-NLS-$
        {"IDS_PFA_SUMMARY_PAGE_TITLE_LABEL", "Stufe 1: Planübersicht"}, //$NON-NLS-$
        {"IDS_PFA_SUMMARY_IF_WR_METHOD_FIRST_LABEL", "In diesem Dialogfeld wird der bisherige Plan zusammengefasst. Der nächste Schritt ist das Abschlussdialogfeld."}, //$NON-NLS-$
        {"IDS_PFA_SUMMARY_FIRST_LABEL", "In diesem Dialogfeld wird der bisherige Plan zusammengefasst. Sie können eine weitere Stufe zum Plan hinzufügen."}, //$NON-NLS-$
        {"IDS_PFA_SUMMARY_IF_NEXT_STAGE_FIRST_LABEL", "In diesem Dialogfeld wird der bisherige Plan zusammengefasst. Sie können die nächste Stufe des Plans anzeigen."}, //$NON-NLS-$
        {"IDS_PFA_SUMMARY_SECOND_LABEL", "Wenn Sie keine Stufe hinzufügen, wird als nächstes das Abschlussdialogfeld angezeigt."}, //$NON-NLS-$
        {"IDS_PFA_FILE_COLON", "Datei:"}, //$NON-NLS-$
        {"IDK_PFA_FILE_COLON_KEY", new Integer(KeyEvent.VK_D)}, //$NON-NLS-$
        {"IDS_PFA_SUMMARY_LABEL", "Zusammenfassung:"}, //$NON-NLS-$
        {"IDK_PFA_SUMMARY_LABEL_KEY", new Integer(KeyEvent.VK_Z)}, //$NON-NLS-$

        {"IDS_PFA_ADD_STAGE2_QUESTION", "Möchten Sie Stufe 2 hinzufügen?"}, //$NON-NLS-$
        {"IDS_PFA_YES_ADD_STAGE2", "Ja, Stufe 2 jetzt hinzufügen"}, //$NON-NLS-$
        {"IDK_PFA_YES_ADD_STAGE2_KEY", new Integer(KeyEvent.VK_J)}, //$NON-NLS-$
        {"IDS_PFA_DO_NOT_ADD_STAGE2", "Nein, jetzt keine weitere Stufe\n hinzufügen"}, //$NON-NLS-$
        {"IDK_PFA_DO_NOT_ADD_STAGE2_KEY", new Integer(KeyEvent.VK_N)}, //$NON-NLS-$
        {"IDS_PFA_ADD_STAGE3_QUESTION", "Möchten Sie Stufe 3 hinzufügen?"}, //$NON-NLS-$
        {"IDS_PFA_YES_ADD_STAGE3", "Ja, Stufe 3 jetzt hinzufügen"}, //$NON-NLS-$
        {"IDK_PFA_YES_ADD_STAGE3_KEY", new Integer(KeyEvent.VK_J)}, //$NON-NLS-$
        {"IDS_PFA_VIEW_STAGE2_QUESTION", "Soll Stufe 2 jetzt angezeigt werden?"}, //$NON-NLS-$
        {"IDS_PFA_VIEW_STAGE3_QUESTION", "Soll Stufe 3 jetzt angezeigt werden?"}, //$NON-NLS-$
        {"IDS_PFA_YES", "Ja"}, //$NON-NLS-$
        {"IDS_PFA_NO", "Nein"}, //$NON-NLS-$


        {"IDS_PFA_VARIES_BY_STRATUM", "(Variiert nach Schicht)"}, //$NON-NLS-$
        {"IDS_PFA_READ_FROM", "Lesen aus "}, //$NON-NLS-$
        {"IDS_PFA_NONE", "(Keine)"}, //$NON-NLS-$

        {"IDS_PFA_SUMMARY_STAGE_TWO_WANT_TO VIEW_STAGE_THREE", "Soll Stufe 3 jetzt angezeigt werden?"}, //$NON-NLS-$

        //Radio Button Labels
        {"IDS_PFA_ANOTHER_STAGE", "Wählen Sie diese Option aus, wenn die Stichprobe eine weitere Stufe enthält."}, //$NON-NLS-$
        {"IDS_PFA_LAST_STAGE", "Wählen Sie diese Option aus, wenn dies die letzte Stufe der Stichprobe ist."}, //$NON-NLS-$

        // Additional labels
        {"IDS_PFA_PLAN_SUMMARY", "Planübersicht"}, //$NON-NLS-$
        {"IDS_PFA_PLAN_SUMMARY_TITLE", "Planübersicht"}, //$NON-NLS-$
        {"IDS_PFA_PLAN_SUMMARY_FIRST_LABEL", "In diesem Dialogfeld wird der Plan zusammengefasst. Sie haben die Möglichkeit, Stufen zu löschen, bevor Sie fortfahren."}, //$NON-NLS-$
        {"IDS_PFA_SUMMARY_COLON", "Zusammenfassung:"}, //$NON-NLS-$
        {"IDK_PFA_SUMMARY_COLON_KEY", new Integer(KeyEvent.VK_Z)}, //$NON-NLS-$
        {"IDS_PFA_REMOVE_STAGES", "Stufen aus dem Plan entfernen:"}, //$NON-NLS-$
        {"IDK_PFA_REMOVE_STAGES_KEY", new Integer(KeyEvent.VK_R)}, //$NON-NLS-$
        {"IDS_PFA_STAGES_COLON", "Stufen:"}, //$NON-NLS-$
        {"IDK_PFA_STAGES_COLON_KEY", new Integer(KeyEvent.VK_F)}, //$NON-NLS-$

        //Column Names
        {"IDS_PFA_TABLE_COLUMN1", "Stufe"}, //$NON-NLS-$
        {"IDS_PFA_TABLE_COLUMN2", "Beschriftung"}, //$NON-NLS-$
        {"IDS_PFA_TABLE_COLUMN3", "Schicht"}, //$NON-NLS-$
        {"IDS_PFA_TABLE_COLUMN4", "Gruppen"}, //$NON-NLS-$
        {"IDS_PFA_TABLE_COLUMN5", "Gewichtungen"}, //$NON-NLS-$
        {"IDS_PFA_TABLE_COLUMN6", "Größe"}, //$NON-NLS-$
        {"IDS_PFA_TABLE_COLUMN7", "Methode"}, //$NON-NLS-$

        //Completion Dialog
        {"IDS_PFA_COMPLETION", "Abschluss"}, //$NON-NLS-$
        {"IDS_PFA_COMPLETION_PAGE_TITLE_LABEL", "Abschließen des Analyseassistenten"}, //$NON-NLS-$
        {"IDS_PFA_COMPLETION_PAGE_FIRST_LABEL", "Sie haben alle Informationen angegeben, die zum Erstellen eines Plans erforderlich sind."}, //$NON-NLS-$
        {"IDS_PFA_COMPLETION_PAGE_SECOND_LABEL", "Sie können die Plandatei bei jedem Analyseverfahren für komplexe Stichproben verwenden, wenn Sie soweit sind, die Daten zu analysieren"}, //$NON-NLS-$
        {"IDS_PFA_COMPLETION_QUESTION_LABEL", "Folgende Möglichkeiten stehen Ihnen zur Verfügung:"}, //$NON-NLS-$
        {"IDS_PFA_EDIT_AVOID_FIRST_LABEL", "Um versehentliche Änderungen an bestehenden Stufen zu verhindern, sollten Sie Ihre"}, //$NON-NLS-$
        {"IDS_PFA_EDIT_AVOID_SECOND_LABEL", "Angaben in einer neuen Datei speichern. Wohin sollen die Änderungen geschrieben werden?"}, //$NON-NLS-$
        {"IDS_PFA_EDIT_NEW_PLAN_FILE", "Neue Plandatei"}, //$NON-NLS-$
        {"IDK_PFA_EDIT_NEW_PLAN_FILE_KEY", new Integer(KeyEvent.VK_N)}, //$NON-NLS-$
        {"IDS_PFA_EDIT_EXISTING_PLAN", "Bestehende Plandatei"}, //$NON-NLS-$
        {"IDK_PFA_EDIT_EXISTING_PLAN_KEY", new Integer(KeyEvent.VK_E)}, //$NON-NLS-$
        {"IDS_PFA_SAVE_DESIGN", "Speichern Sie Ihre Angaben in einer Plandatei"}, //$NON-NLS-$
        {"IDK_PFA_SAVE_DESIGN_KEY", new Integer(KeyEvent.VK_S)}, //$NON-NLS-$
        {"IDS_PFA_PASTE_SYNTAX", "Vom Assistenten generierte Syntax in ein Syntaxfenster einfügen"}, //$NON-NLS-$
        {"IDK_PFA_PASTE_SYNTAX_KEY", new Integer(KeyEvent.VK_I)}, //$NON-NLS-$
        {"IDS_PFA_FINISH_LABEL", "Um diesen Assistenten zu schließen, klicken Sie auf \"Fertigstellen\"."}, //$NON-NLS-$
        {"IDS_PFA_FINISH_LABEL_MAC", "Um diesen Assistenten zu schließen, klicken Sie auf \"Fertig\"."}, //$NON-NLS-$

        // Image
        {"IDS_PREPARE_FOR_ANALYSIS_IMAGE", "welcome_aw.png"}, //$NON-NLS-$

        {"IDS_PFA_DEFAULT_IMAGE_URL", "lightarrow.png"}, //$NON-NLS-$
        {"IDS_PFA_SELECTED_IMAGE_URL", "redarrow.png"}, //$NON-NLS-$
        {"IDS_PFA_EMPTY_IMAGE_URL", "blank_transparent.png"}, //$NON-NLS-$
        {"IDS_PFA_INCOMPLETE_IMAGE_URL", "warning.png"}, //$NON-NLS-$
        {"IDS_PFA_INCOMPLETE_IMAGE_LABEL", " = unvollständiger Abschnitt"}, //$NON-NLS-$

        //Error Message
        {"ERR_PFA_CLUST_VAR_NECESSORY", "Sie können nur dann eine weitere Stufe hinzufügen oder anzeigen, wenn eine Clustervariable für diese Stufe definiert wurde."}, //$NON-NLS-$
        {"ERR_PFA_STAGE1_CLUST_VAR_NECESSORY", "In Stufe 1 muss zunächst eine Clustervariable definiert werden, bevor Sie eine weitere Stufe hinzufügen können."}, //$NON-NLS-$
        {"ERR_PFA_STAGE2_CLUST_VAR_NECESSORY", "In Stufe 2 muss zunächst eine Clustervariable definiert werden, bevor Sie eine weitere Stufe hinzufügen können."}, //$NON-NLS-$
        {"ERR_PFA_REMOVE_ALL_STAGES_AFTER_CURR_STAGE", "Darauf folgende Stufen können nicht vorhanden sein, solange keine Clustervariable für die aktuelle Stufe ausgewählt ist. Alle Stufen nach der aktuellen Stufe entfernen?"}, //$NON-NLS-$
        {"ERR_PFA_WR_METHOD_SELECTED", "Die darauf folgenden Stufen werden verworfen, wenn Stichprobenziehung mit Zurücklegen (MZ) ausgewählt ist. Sollen alle darauf folgenden Stufen verworfen werden?"}, //$NON-NLS-$
        {"ERR_PFA_STAGE2_DISCARD_STAGE", "Stufe 2 ist unvollständig. Stufe verwerfen?"}, //$NON-NLS-$
        {"ERR_PFA_STAGE3_DISCARD_STAGE", "Stufe 3 ist unvollständig. Stufe verwerfen?"}, //$NON-NLS-$
        {"ERR_PFA_CLOSE_WIZARD", "Die Änderungen werden verworfen. Möchten Sie den Assistenten wirklich beenden?"}, //$NON-NLS-$
        {"ERR_PFA_UNEQUAL_WOR_CANNOT_BE_USED", "Eine Schätzung für ungleiche Wahrscheinlichkeiten OZ ist nur verfügbar, wenn eine Clustervariable definiert wurde. Soll stattdessen eine Schätzung MZ durchgeführt werden?"}, //$NON-NLS-$

        {"ERR_PFA_SURE_TO_DELETE_THE_STAGE", "Gelöschte Stufen können nicht wiederhergestellt werden. Soll(en) die Stufe(n) wirklich gelöscht werden?"}, //$NON-NLS-$
        {"ERR_PFA_VALUE_MUST_BE_GREATER_THAN_ZERO", "Der Wert muss größer als 0 sein."}, //$NON-NLS-$
        {"ERR_PFA_INT_MUST_NOT_EXCEED_WARNING", "Der Wert darf nicht größer als {0} sein."}, //$NON-NLS-$

        {"ERR_PFA_ERR_INCLUSION_PROBABILITIES_LIMIT", "Einschlusswahrscheinlichkeiten müssen zwischen 0 und 1 liegen."}, //$NON-NLS-$

        // CS-PLAN Messages
        {"ERR_PFA_PLAN_FILE_NOT_FOUND", "Plandatei nicht gefunden: \n%s\n"}, //$NON-NLS-$
        {"ERR_PFA_PLAN_FILE_READ_ONLY", "Plandatei ist schreibgeschützt:\n%s\n"}, //$NON-NLS-$
        {"ERR_PFA_PLAN_VARIABLES_DO_NOT_MATCH", "Folgende Planvariablen sind nicht in der Arbeitsdatendatei vorhanden: %s.\nÜberprüfen Sie, ob die richtige Plandatei angegeben wurde."}, //$NON-NLS-$
        {"ERR_PFA_PLAN_DOES_NOT_CONTAIN_ANALYSIS_PLAN", "Die Plandatei enthält keine Analyseangaben. Überprüfen Sie, ob die richtige Datei angegeben wurde."}, //$NON-NLS-$

        //START NLS
        //cs plan define
        {"IDS_CS_DEFINE_CUT", "Ausschneiden"}, //$NON-NLS-$
        {"IDS_CS_DEFINE_CUT_KEY", new Integer(KeyEvent.VK_U)}, //$NON-NLS-$
        {"IDS_CS_DEFINE_COPY", "Kopieren"}, //$NON-NLS-$
        {"IDS_CS_DEFINE_COPY_KEY", new Integer(KeyEvent.VK_K)}, //$NON-NLS-$
        {"IDS_CS_DEFINE_PASTE", "Einfügen"}, //$NON-NLS-$
        {"IDS_CS_DEFINE_PASTE_KEY", new Integer(KeyEvent.VK_I)}, //$NON-NLS-$
        {"IDS_CS_DEFINE_DELETE", "Löschen"}, //$NON-NLS-$
        {"IDS_CS_DEFINE_DELETE_KEY", new Integer(KeyEvent.VK_L)}, //$NON-NLS-$
        {"IDS_CS_DEFINE_UNDO", "Rückgängig"}, //$NON-NLS-$
        {"IDS_CS_DEFINE_UNDO_KEY", new Integer(KeyEvent.VK_R)}, //$NON-NLS-$
        {"IDS_CS_DEFINE_REDO", "Wiederholen"}, //$NON-NLS-$
        {"IDS_CS_DEFINE_REDO_KEY", new Integer(KeyEvent.VK_W)}, //$NON-NLS-$

        //undo manager strings
        {"IDS_CS_DEFINE_UNDO_PASTE", "Rückgängig: Einfügen."}, //$NON-NLS-$
        {"IDS_CS_DEFINE_UNDO_PASTE_KEY", new Integer(KeyEvent.VK_R)}, //$NON-NLS-$
        {"IDS_CS_DEFINE_REDO_PASTE", "Wiederholen: Einfügen."}, //$NON-NLS-$
        {"IDS_CS_DEFINE_REDO_PASTE_KEY", new Integer(KeyEvent.VK_W)}, //$NON-NLS-$
        {"IDS_CS_DEFINE_UNDO_CUT_DATA", "Rückgängig: Daten ausschneiden."}, //$NON-NLS-$
        {"IDS_CS_DEFINE_UNDO_CUT_DATA_KEY", new Integer(KeyEvent.VK_R)}, //$NON-NLS-$
        {"IDS_CS_DEFINE_REDO_CUT_DATA", "Wiederholen: Daten ausschneiden."}, //$NON-NLS-$
        {"IDS_CS_DEFINE_REDO_CUT_DATA_KEY", new Integer(KeyEvent.VK_W)}, //$NON-NLS-$
        {"IDS_CS_DEFINE_UNDO_CLEAR_CELLS", "Rückgängig: Zellinhalt löschen"}, //$NON-NLS-$
        {"IDS_CS_DEFINE_UNDO_CLEAR_CELLS_KEY", new Integer(KeyEvent.VK_R)}, //$NON-NLS-$
        {"IDS_CS_DEFINE_REDO_CLEAR_CELLS", "Wiederholen: Zellinhalt löschen"}, //$NON-NLS-$
        {"IDS_CS_DEFINE_REDO_CLEAR_CELLS_KEY", new Integer(KeyEvent.VK_W)}, //$NON-NLS-$
        {"IDS_CS_DEFINE_UNDO_INSERT_ROWS", "Rückgängig: Zeilen einfügen"}, //$NON-NLS-$
        {"IDS_CS_DEFINE_UNDO_INSERT_ROWS_KEY", new Integer(KeyEvent.VK_R)}, //$NON-NLS-$
        {"IDS_CS_DEFINE_REDO_INSERT_ROWS", "Wiederholen: Zeilen einfügen"}, //$NON-NLS-$
        {"IDS_CS_DEFINE_REDO_INSERT_ROWS_KEY", new Integer(KeyEvent.VK_W)}, //$NON-NLS-$

        // sorting order
        {"IDS_CS_DEFINE_SORT_BY", "Sortieren nach "}, //$NON-NLS-$
        {"IDS_CS_DEFINE_ASCENDING", "Aufsteigend"}, //$NON-NLS-$
        {"IDS_CS_DEFINE_ASCENDING_KEY", new Integer(KeyEvent.VK_A)}, //$NON-NLS-$
        {"IDS_CS_DEFINE_DSCENDING", "Absteigend"}, //$NON-NLS-$
        {"IDS_CS_DEFINE_DSCENDING_KEY", new Integer(KeyEvent.VK_B)}, //$NON-NLS-$

        // percentages
        {"IDS_CS_PERCENTAGE_S", "%s"}, //$NON-NLS-$

        //END NLS
        // Ordinal Strings
        {"IDS_CS_PLAN_ORDINAL_TITLE", "Plan für komplexe Stichproben für ordinale Regression"}, //$NON-NLS-$
        {"IDS_CS_ORDINAL_COMMON_MAIN_DIALOG_TITLE", "Ordinale Regression für komplexe Stichproben"}, //$NON-NLS-$
        {"IDS_ORDINAL_REGRESSION_REF_CAT_TITLE", "Ordinale Regression für komplexe Stichproben: Antwortwahrscheinlichkeiten"}, //$NON-NLS-$
        {"IDS_COMPLEX_SAMPLES_COMMON_MAIN_DIALOG_PROBABILITY_BUTTON", "Antwortwahrscheinlichkeiten..."}, //$NON-NLS-$
        {"IDK_COMPLEX_SAMPLES_COMMON_MAIN_DIALOG_PROBABILITY_BUTTON_KEY", new Integer(KeyEvent.VK_N)}, //$NON-NLS-$

        {"IDS_CS_ORDINAL_LOWEST_RADIO", "Vom niedrigsten zum höchsten Wert der abhängigen Variablen akkumulieren"}, //$NON-NLS-$
        {"IDK_CS_ORDINAL_LOWEST_RADIO_KEY", new Integer(KeyEvent.VK_A)}, //$NON-NLS-$
        {"IDS_CS_ORDINAL_HIGHEST_RADIO", "Vom höchsten zum niedrigsten Wert der abhängigen Variablen akkumulieren"}, //$NON-NLS-$
        {"IDK_CS_ORDINAL_HIGHEST_RADIO_KEY", new Integer(KeyEvent.VK_K)}, //$NON-NLS-$
        {"IDS_PROBABILITY_PANEL_TITLE", "Kumulierte Antwortwahrscheinlichkeiten"}, //$NON-NLS-$

        //Option panels
        {"IDS_CS_ORDINAL_LINK_COMBO_VALUES", new String[]{"Logit","Cauchit", "Log-Log komplementär","Log-Log negativ","Probit"}}, //$NON-NLS-$
        {"IDS_CS_ORDINAL_LINK_LABEL", "Verknüpfungsfunktion:"}, //$NON-NLS-$
        {"IDK_CS_ORDINAL_LINK_LABEL_KEY", new Integer(KeyEvent.VK_V)}, //$NON-NLS-$



        //START NLS
        {"IDS_CS_PLAN_ORDINAL_SYNTAX_TITLE","Ordinale Regression für komplexe Stichproben"}, //$NON-NLS-$

        {"IDS_ORDINAL_REGRESSION_STATISTICS_TITLE","Ordinale Regression für komplexe Stichproben: Statistiken"}, //$NON-NLS-$
        {"IDS_CS_ORDINAL_STATISTICS_WALD_CHECKBOX","Wald-Test auf gleiche Neigungen"}, //$NON-NLS-$
        {"IDK_CS_ORDINAL_STATISTICS_WALD_CHECKBOX_KEY",new Integer(KeyEvent.VK_W)}, //$NON-NLS-$
        {"IDS_CS_ORDINAL_STATISTICS_PARAMETER_CHECKBOX","Parameterschätzungen für verallgemeinertes Modell (Neigungen ungleich)"}, //$NON-NLS-$
        {"IDK_CS_ORDINAL_STATISTICS_PARAMETER_CHECKBOX_KEY",new Integer(KeyEvent.VK_G)}, //$NON-NLS-$
        {"IDS_CS_ORDINAL_STATISTICS_GENERALIZED_CHECKBOX","Kovarianzen der Parameterschätzungen für verallgemeinertes Modell (Neigungen ungleich)"}, //$NON-NLS-$
        {"IDK_CS_ORDINAL_STATISTICS_GENERALIZED_CHECKBOX_KEY",new Integer(KeyEvent.VK_L)}, //$NON-NLS-$
        {"IDS_CS_ORDINAL_STATISTICS_PARALLEL_PANEL_LABEL","Parallele Linien"}, //$NON-NLS-$

        {"IDS_CS_ORDINAL_OPTIONS_TITLE","Ordinale Regression für komplexe Stichproben: Optionen"}, //$NON-NLS-$
        {"IDS_CS_ORDINAL_OPTIONS_METHOD_PANEL","Schätzmethode"}, //$NON-NLS-$
        {"IDS_CS_ORDINAL_NEWTON_RADIO","Newton-Raphson"}, //$NON-NLS-$
        {"IDK_CS_ORDINAL_NEWTON_RADIO_KEY",new Integer(KeyEvent.VK_W)}, //$NON-NLS-$
        {"IDS_CS_ORDINAL_FISHER_RADIO","Fisher-Scoring"}, //$NON-NLS-$
        {"IDK_CS_ORDINAL_FISHER_RADIO_KEY",new Integer(KeyEvent.VK_F)}, //$NON-NLS-$
        {"IDS_CS_ORDINAL_NEW_FISHER_RADIO","Fisher-Scoring dann Newton-Raphson"}, //$NON-NLS-$
        {"IDK_CS_ORDINAL_NEW_FISHER_RADIO_KEY",new Integer(KeyEvent.VK_G)}, //$NON-NLS-$
        {"IDS_CS_ORDINAL_MAX_ITERATION_LABEL","Maximale Anzahl an Iterationen vor dem Wechseln:"}, //$NON-NLS-$
        {"IDK_CS_ORDINAL_MAX_ITERATION_LABEL_KEY",new Integer(KeyEvent.VK_L)}, //$NON-NLS-$

        {"IDS_CS_ORDINAL_OPTIONS_CONFI_EMPTY_FIELD_ERROR","Geben Sie einen Wert ein (mindestens 50 und kleiner als 100)."}, //$NON-NLS-$
        {"ERR_CS_ORDINAL_OPTIONS_EMPTY_FIELD_ERROR1","Geben Sie einen Wert ein."}, //$NON-NLS-$
        {"ERR_CS_ORDINAL_OPTIONS_EMPTY_FIELD_ERROR2","Geben Sie eine positive ganze Zahl ein"}, //$NON-NLS-$
        {"IDS_CS_ORDINAL_OPTIONS_ESTIMATION_CRITERIA_PANEL","Schätzkriterien"}, //$NON-NLS-$
        {"IDS_CS_ORDINAL_OPTIONS_TEXT_FIELD0","VorhergesagterWert"}, //$NON-NLS-$
        {"IDS_CS_ORDINAL_OPTIONS_TEXT_FIELD1","PredictedValueProbability"}, //$NON-NLS-$
        {"IDS_CS_ORDINAL_OPTIONS_TEXT_FIELD2","ObservedValueProbability"}, //$NON-NLS-$
        {"IDS_CS_ORDINAL_OPTIONS_TEXT_FIELD3","CumulativeProbability"}, //$NON-NLS-$
        {"IDS_CS_ORDINAL_OPTIONS_TEXT_FIELD4","PredictedProbability"}, //$NON-NLS-$

        {"IDS_CS_ORDINAL_SAVE_DIALOG_TITLE","Ordinale Regression bei komplexen Stichproben: Speichern"}, //$NON-NLS-$
        {"IDS_CS_ORDINAL_SAVE_CHECK0","Vorhergesagte Kategorie"}, //$NON-NLS-$
        {"IDK_CS_ORDINAL_SAVE_CHECK0_KEY",new Integer(KeyEvent.VK_G)}, //$NON-NLS-$
        {"IDS_CS_ORDINAL_SAVE_CHECK1","Wahrscheinlichkeit der vorhergesagten Kategorie"}, //$NON-NLS-$
        {"IDK_CS_ORDINAL_SAVE_CHECK1_KEY",new Integer(KeyEvent.VK_W)}, //$NON-NLS-$
        {"IDS_CS_ORDINAL_SAVE_CHECK2","Wahrscheinlichkeit der beobachteten Kategorie"}, //$NON-NLS-$
        {"IDK_CS_ORDINAL_SAVE_CHECK2_KEY",new Integer(KeyEvent.VK_B)}, //$NON-NLS-$
        {"IDS_CS_ORDINAL_SAVE_CHECK3","Kumulative Wahrscheinlichkeiten (eine Variable pro Kategorie)"}, //$NON-NLS-$
        {"IDK_CS_ORDINAL_SAVE_CHECK3_KEY",new Integer(KeyEvent.VK_K)}, //$NON-NLS-$
        {"IDS_CS_ORDINAL_SAVE_CHECK4","Vorhergesagte Wahrscheinlichkeiten (eine Variable pro Kategorie)"}, //$NON-NLS-$
        {"IDK_CS_ORDINAL_SAVE_CHECK4_KEY",new Integer(KeyEvent.VK_V)}, //$NON-NLS-$
        {"IDS_CS_ORDINAL_SAVE_NAME_LABEL1","Name:"}, //$NON-NLS-$
        {"IDK_CS_ORDINAL_SAVE_NAME_LABEL1_KEY",new Integer(KeyEvent.VK_A)}, //$NON-NLS-$
        {"IDS_CS_ORDINAL_SAVE_NAME_LABEL2","Name:"}, //$NON-NLS-$
        {"IDK_CS_ORDINAL_SAVE_NAME_LABEL2_KEY",new Integer(KeyEvent.VK_E)}, //$NON-NLS-$
        {"IDS_CS_ORDINAL_SAVE_NAME_LABEL3","Name:"}, //$NON-NLS-$
        {"IDK_CS_ORDINAL_SAVE_NAME_LABEL3_KEY",new Integer(KeyEvent.VK_M)}, //$NON-NLS-$
        {"IDS_CS_ORDINAL_SAVE_ROOT_LABEL1","Stammname:"}, //$NON-NLS-$
        {"IDK_CS_ORDINAL_SAVE_ROOT_LABEL1_KEY",new Integer(KeyEvent.VK_N)}, //$NON-NLS-$
        {"IDS_CS_ORDINAL_SAVE_ROOT_LABEL2","Stammname:"}, //$NON-NLS-$
        {"IDK_CS_ORDINAL_SAVE_ROOT_LABEL2_KEY",new Integer(KeyEvent.VK_S)}, //$NON-NLS-$
        {"IDS_CS_ORDINAL_SAVE_REPLACE_CHECK","Bestehende Variablen ersetzen, die denselben Namen oder Stammnamen aufweisen"}, //$NON-NLS-$
        {"IDK_CS_ORDINAL_SAVE_REPLACE_CHECK_KEY",new Integer(KeyEvent.VK_T)}, //$NON-NLS-$
        {"IDS_CS_ORDINAL_SAVE_EXPORT_MODEL_CHECK","Modell als Daten exportieren"}, //$NON-NLS-$
        {"IDK_CS_ORDINAL_SAVE_EXPORT_MODEL_CHECK_KEY",new Integer(KeyEvent.VK_O)}, //$NON-NLS-$
        {"IDS_CS_ORDINAL_SAVE_EXPORT_XML_CHECK","Modell als XML exportieren"}, //$NON-NLS-$
        {"IDK_CS_ORDINAL_SAVE_EXPORT_XML_CHECK_KEY",new Integer(KeyEvent.VK_L)}, //$NON-NLS-$
        {"IDS_CS_ORDINAL_SAVE_CREATE_DATA_RADIO","Neues Dataset erstellen"}, //$NON-NLS-$
        {"IDK_CS_ORDINAL_SAVE_CREATE_DATA_RADIO_KEY",new Integer(KeyEvent.VK_U)}, //$NON-NLS-$
        {"IDS_CS_ORDINAL_SAVE_WRITE_DATA_RADIO","Neue Datendatei schreiben"}, //$NON-NLS-$
        {"IDK_CS_ORDINAL_SAVE_WRITE_DATA_RADIO_KEY",new Integer(KeyEvent.VK_C)}, //$NON-NLS-$
        {"IDS_CS_ORDINAL_SAVE_COVARIANCE_RADIO","Parameterschätzungen und Kovarianzmatrix"}, //$NON-NLS-$
        {"IDK_CS_ORDINAL_SAVE_COVARIANCE_RADIO_KEY",new Integer(KeyEvent.VK_R)}, //$NON-NLS-$
        {"IDS_CS_ORDINAL_SAVE_CORRELATION_RADIO","Parameterschätzungen und Korrelationsmatrix"}, //$NON-NLS-$
        {"IDK_CS_ORDINAL_SAVE_CORRELATION_RADIO_KEY",new Integer(KeyEvent.VK_X)}, //$NON-NLS-$
        {"IDS_CS_ORDINAL_SAVE_XML_COVARIANCE_RADIO","Parameterschätzungen und Kovarianzmatrix"}, //$NON-NLS-$
        {"IDK_CS_ORDINAL_SAVE_XML_COVARIANCE_RADIO_KEY",new Integer(KeyEvent.VK_Z)}, //$NON-NLS-$
        {"IDS_CS_ORDINAL_SAVE_PARAMETER_ONLY_RADIO","Nur Parameterschätzungen"}, //$NON-NLS-$
        {"IDK_CS_ORDINAL_SAVE_PARAMETER_ONLY_RADIO_KEY",new Integer(KeyEvent.VK_P)}, //$NON-NLS-$
        {"IDS_CS_ORDINAL_SAVE_DATA_NAME_LABEL","Datasetname:"}, //$NON-NLS-$
        {"IDK_CS_ORDINAL_SAVE_DATA_NAME_LABEL_KEY",new Integer(KeyEvent.VK_D)}, //$NON-NLS-$
        {"IDS_CS_ORDINAL_SAVE_DATASET_FILE_BUTTON","Datei..."}, //$NON-NLS-$
        {"IDK_CS_ORDINAL_SAVE_DATASET_FILE_BUTTON_KEY",new Integer(KeyEvent.VK_D)}, //$NON-NLS-$
        {"IDS_CS_ORDINAL_SAVE_XML_FILE_BUTTON","Datei..."}, //$NON-NLS-$
        {"IDK_CS_ORDINAL_SAVE_XML_FILE_BUTTON_KEY",new Integer(KeyEvent.VK_I)}, //$NON-NLS-$
        {"IDS_EXPORT_MODEL_PANEL_TITLE","Modell exportieren"}, //$NON-NLS-$

        {"IDS_CS_ORDINAL_FILE_EXTENSION",".sav"}, //$NON-NLS-$
        {"IDS_CS_ORDINAL_FILTER_NAME_TYPE","SPSS Statistics (*.sav)"}, //$NON-NLS-$
        {"IDS_CS_ORDINAL_FILE_DIALOG_TITLE","SPSS Statistics-Datendatei angeben"}, //$NON-NLS-$
        {"IDS_CS_ORDINAL_XML_FILE_EXTENSION",".xml"}, //$NON-NLS-$
        {"IDS_CS_ORDINAL_XML_FILTER_NAME_TYPE","Extensible Markup Language (*.xml)"}, //$NON-NLS-$
        {"IDS_CS_ORDINAL_XML_FILE_DIALOG_TITLE","Modelldatei angeben"}, //$NON-NLS-$
        //END NLS
        {"ERR_CS_ORDINAL_DUPLICATE_FIELD_VALUE_ERROR","Der Variablenname ist mit einem anderen Namen identisch."}, //$NON-NLS-$
        {"ERR_CS_ORDINAL_SAVE_FILE_FILED_EMPTY_ERROR","Geben Sie eine Datei an."}, //$NON-NLS-$
        {"ERR_CS_ORDINAL_SAVE_FILE_ALREADY_EXISTS","Die Datei %s ist bereits vorhanden.\nErsetzen?"}, //$NON-NLS-$
        {"IDS_CS_ORDINAL_SOURCE_VAR_DUPLICATE_TITLE","Ordinale Regression für komplexe Stichproben"}, //$NON-NLS-$
        {"ERR_CS_ORDINAL_SAVE_SRC_VAR_DUPLICATE_ERROR","Folgende Variablen werden ersetzt:"}, //$NON-NLS-$


        {"IDS_CS_ORDINAL_ODDS_RATIOS_TITLE","Ordinale Regression für komplexe Stichproben: Odds-Verhältnisse"}, //$NON-NLS-$
        {"IDS_CS_ORDINAL_ODD_RATIOS_FACTOR_TABLE_TITLE","Kumulative Odds-Verhältnisse für den Vergleich von Faktorstufen:"}, //$NON-NLS-$
        {"IDK_CS_ORDINAL_ODD_RATIOS_FACTOR_TABLE_TITLE_KEY",new Integer(KeyEvent.VK_O)}, //$NON-NLS-$
        {"IDS_CS_ORDINAL_ODD_RATIOS_COVARIATE_TABLE_TITLE","Kumulative Odds-Verhältnisse für Veränderungen der Kovariatenwerte:"}, //$NON-NLS-$
        {"IDK_CS_ORDINAL_ODD_RATIOS_COVARIATE_TABLE_TITLE_KEY",new Integer(KeyEvent.VK_R)}, //$NON-NLS-$
        {"IDS_CS_ORDINAL_ODD_RATIOS_GENERAL_LEVEL_COMMENT","Für jede Variable wird in den Rastern für die Odds-Verhältnisse genau ein Set von kumulativen Odds-Verhältnissen erstellt. Für jedes Set werden alle anderen Faktoren im Modell auf der höchsten Ebene ausgewertet; alle anderen Kovariaten werden bei ihrem Mittelwert ausgewertet."}, //$NON-NLS-$

        {"IDS_CS_ORDINAL_HYPO_TEXT_TITLE","Ordinale Regression für komplexe Stichproben: Hypothesentests"}, //$NON-NLS-$
        {"IDS_CS_ORDINAL_RESPONSE_PROBABILITY_TITLE","Ordinale Regression für komplexe Stichproben: Antwortwahrscheinlichkeiten"}, //$NON-NLS-$
        {"IDS_CS_ORDINAL_MODEL_TITLE","Ordinale Regression für komplexe Stichproben: Modell"}, //$NON-NLS-$

        // Strings for CSCOXREG DIALOG
        {"IDS_CS_COXREG_MAIN_TITLE", "Cox-Regression für komplexe Stichproben"}, //$NON-NLS-$
        {"IDS_CSCOX_TIME_EVENT_TAB", "Zeit und Ereignis"}, //$NON-NLS-$
        {"IDS_CSCOX_PREDICTORS_TAB", "Prädiktoren"}, //$NON-NLS-$
        {"IDS_CSCOX_SUBGROUPS_TAB", "Untergruppen"}, //$NON-NLS-$
        {"IDS_CSCOX_MODEL_TAB", "Modell"}, //$NON-NLS-$
        {"IDS_CSCOX_PLOTS_TAB", "Diagramme"}, //$NON-NLS-$
        {"IDS_CSCOX_HTESTS_TAB", "Hypothesentests"}, //$NON-NLS-$
        {"IDS_CSCOX_EXPORT_TAB", "Exportieren"}, //$NON-NLS-$
        {"IDS_CSCOX_OPTIONS_TAB", "Optionen"}, //$NON-NLS-$
        {"IDS_CSCOX_RESET_BUTTON_LABELS", new String[] {"Alle Registerkarten", "Aktuelle Registerkarte", "Abbrechen"}}, //$NON-NLS-$
        {"ERR_CSCOX_RESET_WARNING", "Sollen alle Registerkarte in diesem Fenster oder nur die aktuelle Registerkarte zurückgesetzt werden?"}, //$NON-NLS-$
        {"IDS_CSCOX_STAT_EVENT_CHECK", "Ereignis- und Zensierungsauswertung"}, //$NON-NLS-$
        {"IDK_CSCOX_STAT_EVENT_CHECK_KEY", new Integer(KeyEvent.VK_W)}, //$NON-NLS-$
        {"IDS_CSCOX_STAT_RISKSET_CHECK", "Risikoset zum Ereigniszeitpunkt"}, //$NON-NLS-$
        {"IDK_CSCOX_STAT_RISKSET_CHECK_KEY", new Integer(KeyEvent.VK_K)}, //$NON-NLS-$
        {"IDS_CSCOX_STAT_PROPHAZ_CHECK", "Test für proportionale Hazards"}, //$NON-NLS-$
        {"IDK_CSCOX_STAT_PROPHAZ_CHECK_KEY", new Integer(KeyEvent.VK_Z)}, //$NON-NLS-$
        {"IDS_CSCOX_STAT_BASELINE_CHECK", "Basisüberlebensfunktion und kumulative Hazardfunktion"}, //$NON-NLS-$
        {"IDK_CSCOX_STAT_BASELINE_CHECK_KEY", new Integer(KeyEvent.VK_B)}, //$NON-NLS-$
        {"IDS_CSCOX_STAT_MODEL_LABEL", "Modellannahmen:"}, //$NON-NLS-$
        {"IDS_CSCOX_STAT_PARESTIM_CHECK", "Parameterschätzungen für alternatives Modell"}, //$NON-NLS-$
        {"IDK_CSCOX_STAT_PARESTIM_CHECK_KEY", new Integer(KeyEvent.VK_M)}, //$NON-NLS-$
        {"IDS_CSCOX_STAT_COVMATRIX_CHECK", "Kovarianzmatrix für alternatives Modell"}, //$NON-NLS-$
        {"IDK_CSCOX_STAT_COVMATRIX_CHECK_KEY", new Integer(KeyEvent.VK_L)}, //$NON-NLS-$
        {"IDS_CSCOX_STAT_TIMEFUNC_COMBO", new String[] {"Kaplan-Meier", "Identität", "Log", "Rang"}}, //$NON-NLS-$
        {"IDS_CSCOX_STAT_TIMEFUNC_LABEL", "Zeitfunktion:"}, //$NON-NLS-$
        {"IDK_CSCOX_STAT_TIMEFUNC_LABEL_KEY", new Integer(KeyEvent.VK_U)}, //$NON-NLS-$
        // Plots Tab
        {"IDS_CSCOX_PLOT_SURV_CHECK", "Überlebensfunktion"}, //$NON-NLS-$
        {"IDK_CSCOX_PLOT_SURV_CHECK_KEY", new Integer(KeyEvent.VK_S)}, //$NON-NLS-$
        {"IDS_CSCOX_PLOT_HAZ_CHECK", "Hazardfunktion"}, //$NON-NLS-$
        {"IDK_CSCOX_PLOT_HAZ_CHECK_KEY", new Integer(KeyEvent.VK_H)}, //$NON-NLS-$
        {"IDS_CSCOX_PLOT_LGM_CHECK", "Log-minus-Log-Überlebensfunktion"}, //$NON-NLS-$
        {"IDK_CSCOX_PLOT_LGM_CHECK_KEY", new Integer(KeyEvent.VK_L)}, //$NON-NLS-$
        {"IDS_CSCOX_PLOT_ONE_CHECK", "Ein-minus-Überlebensfunktion"}, //$NON-NLS-$
        {"IDK_CSCOX_PLOT_ONE_CHECK_KEY", new Integer(KeyEvent.VK_O)}, //$NON-NLS-$
        {"IDS_CSCOX_PLOT_DISP_CHECK", "Konfidenzintervalle in ausgewählten Diagrammen darstellen"}, //$NON-NLS-$
        {"IDK_CSCOX_PLOT_DISP_CHECK_KEY", new Integer(KeyEvent.VK_D)}, //$NON-NLS-$
        {"IDS_CSCOX_PLOT_FACTORS", "Faktoren im Diagramm darstellen in:"}, //$NON-NLS-$
        {"IDK_CSCOX_PLOT_FACTORS_KEY", new Integer(KeyEvent.VK_F)}, //$NON-NLS-$
        {"IDS_CSCOX_PLOT_COVARS", "Kovariaten im Diagramm darstellen in:"}, //$NON-NLS-$
        {"IDK_CSCOX_PLOT_COVARS_KEY", new Integer(KeyEvent.VK_K)}, //$NON-NLS-$
        {"IDS_CSCOX_PLOT_NOTE", "Kovariaten im Modell werden standardmäßig an ihren Mittelwerten und Faktoren im Modell auf ihrem höchsten Niveau bewertet. Sie können den Wert, bei dem ein Modellprädiktor bewertet wird, ändern und separate Linien für jedes Niveau eines Prädiktors im Diagramm darstellen."}, //$NON-NLS-$
        {"IDS_CSCOX_PLOT_LEVEL", "Niveau"}, //$NON-NLS-$
        {"IDS_CSCOX_PLOT_LINES", "Separate Linien"}, //$NON-NLS-$
        {"IDS_CSCOX_PLOT_VALUE", "Wert"}, //$NON-NLS-$
        {"IDS_CSCOX_PLOT_HLVL", "(Höchstes Niveau)"}, //$NON-NLS-$
        {"IDS_CSCOX_PLOT_MEAN", "(Mean)"}, //$NON-NLS-$
        {"IDS_CSCOX_PLOT_VAL_ERR", "Der Wert ist nicht mit dem Typ oder dem Format der Variablen konsistent."}, //$NON-NLS-$
        // Export Tab
        {"IDS_CSCOX_EXPORT_MODEL_CHECK", "Modell als SPSS Statistics-Daten exportieren"}, //$NON-NLS-$
        {"IDK_CSCOX_EXPORT_MODEL_CHECK_KEY", new Integer(KeyEvent.VK_D)}, //$NON-NLS-$
        {"IDS_CSCOX_EXPORT_NEWDS_MOD_RADIO", "Neues Dataset"}, //$NON-NLS-$
        {"IDK_CSCOX_EXPORT_NEWDS_MOD_RADIO_KEY", new Integer(KeyEvent.VK_U)}, //$NON-NLS-$
        {"IDS_CSCOX_EXPORT_EXFILE_MOD_RADIO", "Externe Datei"}, //$NON-NLS-$
        {"IDK_CSCOX_EXPORT_EXFILE_MOD_RADIO_KEY", new Integer(KeyEvent.VK_X)}, //$NON-NLS-$
        {"IDS_CSCOX_EXPORT_NAME_MOD_LABEL", "Name:"}, //$NON-NLS-$
        {"IDK_CSCOX_EXPORT_NAME_MOD_LABEL_KEY", new Integer(KeyEvent.VK_N)}, //$NON-NLS-$
        {"IDS_CSCOX_EXPORT_FUNC_CHECK", "Überlebensfunktion als SPSS Statistics-Daten exportieren"}, //$NON-NLS-$
        {"IDK_CSCOX_EXPORT_FUNC_CHECK_KEY", new Integer(KeyEvent.VK_S)}, //$NON-NLS-$
        {"IDS_CSCOX_EXPORT_NEWDS_FUNC_RADIO", "Neues Dataset"}, //$NON-NLS-$
        {"IDK_CSCOX_EXPORT_NEWDS_FUNC_RADIO_KEY", new Integer(KeyEvent.VK_E)}, //$NON-NLS-$
        {"IDS_CSCOX_EXPORT_EXFILE_FUNC_RADIO", "Externe Datei"}, //$NON-NLS-$
        {"IDK_CSCOX_EXPORT_EXFILE_FUNC_RADIO_KEY", new Integer(KeyEvent.VK_R)}, //$NON-NLS-$
        {"IDS_CSCOX_EXPORT_NAME_FUNC_LABEL", "Name:"}, //$NON-NLS-$
        {"IDK_CSCOX_EXPORT_NAME_FUNC_LABEL_KEY", new Integer(KeyEvent.VK_A)}, //$NON-NLS-$
        {"IDS_CSCOX_EXPORT_FILE_FUNC_BUT", "Datei..."}, //$NON-NLS-$
        {"IDK_CSCOX_EXPORT_FILE_FUNC_BUT_KEY", new Integer(KeyEvent.VK_T)}, //$NON-NLS-$
        {"IDS_CSCOX_EXPORT_NOTE_LABEL", "Die Überlebensfunktion wird bei den Prädiktorwerten, die in der Registerkarte \"Diagramme\" angegeben werden, bewertet."}, //$NON-NLS-$
        {"IDS_CSCOX_EXPORT_XML_CHECK", "Modell als XML exportieren"}, //$NON-NLS-$
        {"IDK_CSCOX_EXPORT_XML_CHECK_KEY", new Integer(KeyEvent.VK_P)}, //$NON-NLS-$
        {"IDS_CSCOX_EXPORT_FILE_XML_BUT", "Datei..."}, //$NON-NLS-$
        {"IDK_CSCOX_EXPORT_FILE_XML_BUT_KEY", new Integer(KeyEvent.VK_I)}, //$NON-NLS-$
        {"IDS_CSCOX_EXPORT_DEST_LABEL", "Ziel"}, //$NON-NLS-$
        {"IDS_CSCOX_EXPORT_CONTENTS_LABEL", "Inhalt"}, //$NON-NLS-$
        {"IDS_CSCOX_EXPORT_SAVE_TITLE", "Cox-Regression für komplexe Stichproben: In Datei speichern"}, //$NON-NLS-$
        {"ERR_CSCOX_EXPORT_DATASET_ERR", "Geben Sie ein Dataset an."}, //$NON-NLS-$
        {"ERR_CSCOX_EXPORT_UNIQF_ERR", "Die Namen von externen Dateien müssen eindeutig sein."}, //$NON-NLS-$
        {"ERR_CSCOX_EXPORT_UNIQD_ERR", "Die Namen von neuen Datasets müssen eindeutig sein."}, //$NON-NLS-$
        // Predictors Tab
        {"IDS_CSCOX_PREDICTOR_TIME_VAR", "Zeitabhängige Prädiktoren:"}, //$NON-NLS-$
        {"IDK_CSCOX_PREDICTOR_TIME_VAR_KEY", new Integer(KeyEvent.VK_T)}, //$NON-NLS-$
        {"IDS_CSCOX_PREDICTOR_BUTTON_NEW", "Neu..."}, //$NON-NLS-$
        {"IDS_CSCOX_PREDICTOR_BUTTON_EDIT", "Bearbeiten..."}, //$NON-NLS-$
        {"IDS_CSCOX_PREDICTOR_BUTTON_DELETE", "Löschen"}, //$NON-NLS-$
        {"IDS_CSCOX_PREDICTOR_TDP_TITLE", "Cox-Regression für komplexe Stichproben: zeitabhängiger Prädiktor definieren"}, //$NON-NLS-$
        {"IDS_CSCOX_PREDICTOR_TDP_NAME", "Name:   "}, //$NON-NLS-$
        {"IDK_CSCOX_PREDICTOR_TDP_NAME_KEY", new Integer(KeyEvent.VK_N)}, //$NON-NLS-$
        {"IDS_CSCOX_PREDICTOR_TDP_NUMERIC_EXPR", "Numerischer Ausdruck:"}, //$NON-NLS-$
        {"IDK_CSCOX_PREDICTOR_TDP_NUMERIC_EXPR_KEY", new Integer(KeyEvent.VK_A)}, //$NON-NLS-$
        {"IDS_CSCOX_PREDICTOR_TDP_CALCULATOR_TITLE", "Operatoren und Zahlen"}, //$NON-NLS-$
        {"IDS_CSCOX_PREDICTOR_TDP_FUNCTIONS_LIST", "Funktionen und Sondervariablen"}, //$NON-NLS-$
        {"IDS_CSCOX_PREDICTOR_TDP_FUNCTION", "Funktion:"}, //$NON-NLS-$
        {"IDK_CSCOX_PREDICTOR_TDP_FUNCTION_KEY", new Integer(KeyEvent.VK_F)}, //$NON-NLS-$
        {"IDS_CSCOX_PREDICTOR_TDP_DESCRIPTION", "Beschreibung:"}, //$NON-NLS-$
        {"IDK_CSCOX_PREDICTOR_TDP_DESCRIPTION_KEY", new Integer(KeyEvent.VK_B)}, //$NON-NLS-$
        {"IDS_CSCOX_PREDICTOR_TDP_DISPLAY", "Anzeigen:"}, //$NON-NLS-$
        {"IDK_CSCOX_PREDICTOR_TDP_DISPLAY_KEY", new Integer(KeyEvent.VK_G)}, //$NON-NLS-$
        {"IDS_CSCOX_PREDICTOR_TDP_INSERT", "Einfügen"}, //$NON-NLS-$
        {"IDK_CSCOX_PREDICTOR_TDP_INSERT_KEY", new Integer(KeyEvent.VK_I)}, //$NON-NLS-$
        {"ERR_CSCOX_PREDICTOR_MESG1", "%d zeitabhängige Prädiktoren löschen?"}, //$NON-NLS-$
        {"ERR_CSCOX_PREDICTOR_MESG2", "In der Liste sind nur numerische Variablen zulässig."}, //$NON-NLS-$
        {"ERR_CSCOX_PREDICTOR_MESG3", "Im Modell können keine Planvariablen verwendet werden."}, //$NON-NLS-$
        {"ERR_CSCOX_TDP_MESG1", "Geben Sie einen gültigen Variablennamen an."}, //$NON-NLS-$
        {"ERR_CSCOX_TDP_MESG2", "Dieser Name wird durch eine andere Variable verwendet. Geben Sie einen eindeutigen Namen ein."}, //$NON-NLS-$
        {"ERR_CSCOX_TDP_MESG3", "In diesem Ausdruck muss die integrierte Zeitvariable verwendet werden."}, //$NON-NLS-$
        // Subgroups Tab
        {"IDS_CSCOX_SBG_STRATA_NOTE", "Aus jeder Schicht werden getrennte Überlebens- und Hazardfunktionen berechnet."}, //$NON-NLS-$
        {"IDS_CSCOX_SBG_SUBPOP_NOTE", "Wählen Sie eine Teilgesamtheitsvariable, um Ihre Analyse auf eine bestimmte Gruppe (Teilgesamtheit) zu begrenzen."}, //$NON-NLS-$
        {"IDS_CSCOX_SBG_STRATA_TITLE", "Basisschichten:"}, //$NON-NLS-$
        {"IDK_CSCOX_SBG_STRATA_TITLE_KEY", new Integer(KeyEvent.VK_B)}, //$NON-NLS-$
        {"IDS_CSCOX_SBG_SUBPOP_TITLE", "Teilgesamtheitsvariable:"}, //$NON-NLS-$
        {"IDK_CSCOX_SBG_SUBPOP_TITLE_KEY", new Integer(KeyEvent.VK_S)}, //$NON-NLS-$
        {"ERR_CSCOX_SBG_PLAN_ERR", "Eine Stichprobenplanvariable kann nicht als Schichtungsvariable verwendet werden."}, //$NON-NLS-$
        // Time & Event Tab
        {"IDS_CSCOX_TIME_EVENT_SURVIVAL_TITLE", "Überlebenszeit"}, //$NON-NLS-$
        {"IDS_CSCOX_TIME_EVENT_START_INTERVALL_TITLE", "Beginn des Intervalls (Eintreten des Risikos)"}, //$NON-NLS-$
        {"IDS_CSCOX_TIME_EVENT_TIME_0", "Zeit 0"}, //$NON-NLS-$
        {"IDK_CSCOX_TIME_EVENT_TIME_0_KEY", new Integer(KeyEvent.VK_T)}, //$NON-NLS-$
        {"IDS_CSCOX_TIME_EVENT_TIME_VARIES", "Variiert nach Subjekt"}, //$NON-NLS-$
        {"IDK_CSCOX_TIME_EVENT_TIME_VARIES_KEY", new Integer(KeyEvent.VK_B)}, //$NON-NLS-$
        {"IDS_CSCOX_TIME_EVENT_TIME_START_VAR", "Startvariable:"}, //$NON-NLS-$
        {"IDK_CSCOX_TIME_EVENT_TIME_START_VAR_KEY", new Integer(KeyEvent.VK_A)}, //$NON-NLS-$
        {"IDS_CSCOX_TIME_EVENT_END_INTERVALL_TITLE", "Ende des Intervalls"}, //$NON-NLS-$
        {"IDS_CSCOX_TIME_EVENT_TIME_END_VAR", "Endvariable:"}, //$NON-NLS-$
        {"IDK_CSCOX_TIME_EVENT_TIME_END_VAR_KEY", new Integer(KeyEvent.VK_E)}, //$NON-NLS-$
        {"IDS_CSCOX_TIME_EVENT_EVENT_TITLE", "Ereignis"}, //$NON-NLS-$
        {"IDS_CSCOX_TIME_EVENT_STATUS_VAR", "Statusvariable:"}, //$NON-NLS-$
        {"IDK_CSCOX_TIME_EVENT_STATUS_VAR_KEY", new Integer(KeyEvent.VK_S)}, //$NON-NLS-$
        {"IDS_CSCOX_TIME_EVENT_INFO", "Werte, die das Eintreten eines Ereignisses anzeigen:"}, //$NON-NLS-$
        {"IDS_CSCOX_TIME_EVENT_INFO_DEF_VALUE", "[kein]"}, //$NON-NLS-$
        {"IDS_CSCOX_TIME_EVENT_DEFINE", "Ereignis definieren..."}, //$NON-NLS-$
        {"IDK_CSCOX_TIME_EVENT_DEFINE_KEY", new Integer(KeyEvent.VK_F)}, //$NON-NLS-$
        {"IDS_CSCOX_TIME_EVENT_SUBJECT_ID", "Subjekt-ID:"}, //$NON-NLS-$
        {"IDK_CSCOX_TIME_EVENT_SUBJECT_ID_KEY", new Integer(KeyEvent.VK_I)}, //$NON-NLS-$
        {"IDS_CSCOX_TIME_EVENT_INFO1", "Wählen Sie ID-Variablen für die Befragten, wenn es mehrere Fälle pro Befragten gibt."}, //$NON-NLS-$
        // Define Event Dialog
        {"IDS_CSCOX_DEFINE_EVENT_TITLE", "Ereignis definieren"}, //$NON-NLS-$
        {"IDS_CSCOX_DEFINE_EVENT_PANEL_TITLE", "Werte, die das Eintreten eines Ereignisses anzeigen"}, //$NON-NLS-$
        {"ERR_CSCOX_TIME_EVENT_MESG1", "Wählen Sie eine Variable für das Startintervall."}, //$NON-NLS-$
        {"ERR_CSCOX_TIME_EVENT_MESG2", "In die Liste können keine Datumsvariablen aufgenommen werden. Sie können den Assistenten für Datum und Uhrzeit verwenden, um aus den Datumsvariablen die Überlebenszeit zu berechnen."}, //$NON-NLS-$
        {"ERR_CSCOX_TIME_EVENT_MESG3", "In der Liste sind nur numerische Variablen zulässig."}, //$NON-NLS-$
        {"ERR_CSCOX_TIME_EVENT_MESG4", "In dieser Liste sind keine Planvariablen zulässig."}, //$NON-NLS-$
        {"IDS_CSCOX_TIME_EVENT_ARRAY", new String[]{"Assistent für Datum und Uhrzeit...", "Abbrechen"}}, //$NON-NLS-$
        {"IDS_CSCOX_DEFINE_EVENT_INDIVIDUAL_VALUE", "Einzelne(r) Wert(e)"}, //$NON-NLS-$
        {"IDK_CSCOX_DEFINE_EVENT_INDIVIDUAL_VALUE_KEY", new Integer(KeyEvent.VK_I)}, //$NON-NLS-$
        {"IDS_CSCOX_DEFINE_EVENT_SPECIFY_VALUE", "Geben Sie einen oder mehrere Werte an:"}, //$NON-NLS-$
        {"IDK_CSCOX_DEFINE_EVENT_SPECIFY_VALUE_KEY", new Integer(KeyEvent.VK_G)}, //$NON-NLS-$
        {"IDS_CSCOX_DEFINE_EVENT_RANGE_VALUE", "Wertebereich"}, //$NON-NLS-$
        {"IDK_CSCOX_DEFINE_EVENT_RANGE_VALUE_KEY", new Integer(KeyEvent.VK_R)}, //$NON-NLS-$
        {"IDS_CSCOX_DEFINE_EVENT_MIN", "Minimum:"}, //$NON-NLS-$
        {"IDK_CSCOX_DEFINE_EVENT_MIN_KEY", new Integer(KeyEvent.VK_M)}, //$NON-NLS-$
        {"IDS_CSCOX_DEFINE_EVENT_MAX", "Maximum:"}, //$NON-NLS-$
        {"IDK_CSCOX_DEFINE_EVENT_MAX_KEY", new Integer(KeyEvent.VK_X)}, //$NON-NLS-$
        {"ERR_CSCOX_DEFINE_EVENT_MESG1", "Der gleiche Wert wurde bereits mehr als einmal verwendet. Sollen die Duplikate verworfen werden?"}, //$NON-NLS-$
        {"ERR_CSCOX_DEFINE_EVENT_MESG2", "Das Minimum muss kleiner als das Maximum sein."}, //$NON-NLS-$
        {"ERR_CSCOX_DEFINE_EVENT_MESG3", "Der Wert ist nicht mit dem Typ oder dem Format der Statusvariablen konsistent."}, //$NON-NLS-$
        // Options Tab
        {"IDS_CSCOX_OPT_TIE_EFRON_RADIO", "Efron"}, //$NON-NLS-$
        {"IDK_CSCOX_OPT_TIE_EFRON_RADIO_KEY", new Integer(KeyEvent.VK_F)}, //$NON-NLS-$
        {"IDS_CSCOX_OPT_TIE_BRESLOW_RADIO", "Breslow"}, //$NON-NLS-$
        {"IDK_CSCOX_OPT_TIE_BRESLOW_RADIO_KEY", new Integer(KeyEvent.VK_W)}, //$NON-NLS-$
        {"IDS_CSCOX_OPT_USER_MIS_NOTE", "Diese Einstellung gilt für alle kategorialen Modell- und Stichprobendesignvariablen."}, //$NON-NLS-$
        {"IDS_CSCOX_OPT_MET_EFRON_RADIO", "Efron-Methode"}, //$NON-NLS-$
        {"IDK_CSCOX_OPT_MET_EFRON_RADIO_KEY", new Integer(KeyEvent.VK_O)}, //$NON-NLS-$
        {"IDS_CSCOX_OPT_MET_BRESLOW_RADIO", "Breslow-Methode"}, //$NON-NLS-$
        {"IDK_CSCOX_OPT_MET_BRESLOW_RADIO_KEY", new Integer(KeyEvent.VK_B)}, //$NON-NLS-$
        {"IDS_CSCOX_OPT_PROD_LIMIT_RADIO", "Produktgrenzwertmethode"}, //$NON-NLS-$
        {"IDK_CSCOX_OPT_PROD_LIMIT_RADIO_KEY", new Integer(KeyEvent.VK_P)}, //$NON-NLS-$
        {"IDS_CSCOX_OPT_CONF_TRANS_RADIO", "Auf der Grundlage der transformierten Überlebensfunktion berechnen, anschließend in originale Einheiten zurücktransformieren"}, //$NON-NLS-$
        {"IDK_CSCOX_OPT_CONF_TRANS_RADIO_KEY", new Integer(KeyEvent.VK_K)}, //$NON-NLS-$
        {"IDS_CSCOX_OPT_CONF_ORIG_RADIO", "Auf der Grundlage der originalen Einheiten der Überlebensfunktion berechnen"}, //$NON-NLS-$
        {"IDK_CSCOX_OPT_CONF_ORIG_RADIO_KEY", new Integer(KeyEvent.VK_U)}, //$NON-NLS-$
        {"IDS_CSCOX_OPT_TRANSFORM_LABEL", "Transformation:"}, //$NON-NLS-$
        {"IDK_CSCOX_OPT_TRANSFORM_LABEL_KEY", new Integer(KeyEvent.VK_A)}, //$NON-NLS-$
        {"IDS_CSCOX_OPT_TRANSFORM_COMBO", new String[] {"Log", "Log-minus-Log"}}, //$NON-NLS-$
        {"IDS_CSCOX_OPT_SURVIVAL_TITLE", "Überlebensfunktionen"}, //$NON-NLS-$
        {"IDS_CSCOX_OPT_METHOD_LABEL", "Schätzmethode für Basisüberlebensfunktion:"}, //$NON-NLS-$
        {"IDS_CSCOX_OPT_CONF_INT_LABEL", "Konfidenzintervalle der Überlebensfunktionen:"}, //$NON-NLS-$
        {"IDS_CSCOX_OPT_TIE_BREAK_LABEL", "Entscheidungsmethode für die Parameterschätzung:"}, //$NON-NLS-$
        {"IDS_CSCOX_OPT_CONF_LABEL", "Konfidenzintervall(%):"}, //$NON-NLS-$
        {"IDK_CSCOX_OPT_CONF_LABEL_KEY", new Integer(KeyEvent.VK_E)}, //$NON-NLS-$
        {"ERR_CSCOX_OPT_MIS_VAL", "Sie möchten, dass benutzerdefiniert fehlende Werte als ungültig behandelt werden, aber mindestens ein Ereigniswert, eine Kategorie der Teilgesamtheit oder ein durch die Registerkarte \"Diagramme\" angegebener Wert ist benutzerdefiniert fehlend. Sollen Ereignis, Teilgesamtheiten und Steuerung der Diagramme auf den Standardwert zurückgesetzt werden?"}, //$NON-NLS-$
        // SAVE DIALOG
        {"IDS_CSCOX_SAV_ITEM_HEADER", "Zu speicherndes Element"}, //$NON-NLS-$
        {"IDS_CSCOX_SAV_ROOT_HEADER", "Variablenname/Stammname"}, //$NON-NLS-$
        {"IDS_CSCOX_SAV_AUTO_RADIO", "Automatisch eindeutige Namen generieren"}, //$NON-NLS-$
        {"IDK_CSCOX_SAV_AUTO_RADIO_KEY", new Integer(KeyEvent.VK_A)}, //$NON-NLS-$
        {"IDS_CSCOX_SAV_CUSTOM_RADIO", "Benutzerdefinierte Namen"}, //$NON-NLS-$
        {"IDK_CSCOX_SAV_CUSTOM_RADIO_KEY", new Integer(KeyEvent.VK_Z)}, //$NON-NLS-$
        {"IDS_CSCOX_SAV_AUTO_NOTE", "Wählen Sie diese Option aus, wenn Sie bei jeder Analyse ein neues Set Modellvariablen zu Ihrem Dataset hinzufügen möchten."}, //$NON-NLS-$
        {"IDS_CSCOX_SAV_CUSTOM_NOTE", "Geben Sie Namen in den Variablenlisten an. Bei Auswahl dieser Option werden bei jeder Analyse alle bestehenden Variablen mit demselben Namen bzw. Stammnamen ersetzt."}, //$NON-NLS-$
        {"IDS_CSCOX_SAV_NAMES_TITLE", "Namen der gespeicherten Variablen"}, //$NON-NLS-$
        {"IDS_CSCOX_SAV_SURV_DES", "Überlebensfunktion"}, //$NON-NLS-$
        {"IDS_CSCOX_SAV_SURV_ROOT", "Überleben"}, //$NON-NLS-$
        {"IDS_CSCOX_SAV_LSURV_DES", "Untergrenze des Konfidenzintervalls für die Überlebensfunktion"}, //$NON-NLS-$
        {"IDS_CSCOX_SAV_LSURV_ROOT", "LCL_Survival"}, //$NON-NLS-$
        {"IDS_CSCOX_SAV_USURV_DES", "Obergrenze des Konfidenzintervalls für die Überlebensfunktion"}, //$NON-NLS-$
        {"IDS_CSCOX_SAV_USURV_ROOT", "UCL_Survival"}, //$NON-NLS-$
        {"IDS_CSCOX_SAV_HAZARD_DES", "Kumulative Hazardfunktion"}, //$NON-NLS-$
        {"IDS_CSCOX_SAV_HAZARD_ROOT", "CumHazard"}, //$NON-NLS-$
        {"IDS_CSCOX_SAV_LHAZARD_DES", "Untergrenze des Konfidenzintervalls für die kumulative Hazardfunktion"}, //$NON-NLS-$
        {"IDS_CSCOX_SAV_LHAZARD_ROOT", "LCL_CumHazard"}, //$NON-NLS-$
        {"IDS_CSCOX_SAV_UHAZARD_DES", "Obergrenze des Konfidenzintervalls für die kumulative Hazardfunktion"}, //$NON-NLS-$
        {"IDS_CSCOX_SAV_UHAZARD_ROOT", "UCL_CumHazard"}, //$NON-NLS-$
        {"IDS_CSCOX_SAV_XB_DES", "Vorhergesagter Wert für den linearen Prädiktor"}, //$NON-NLS-$
        {"IDS_CSCOX_SAV_XB_ROOT", "XBeta"}, //$NON-NLS-$
        {"IDS_CSCOX_SAV_RESSC_DES", "Schoenfeld-Residuum (eine Variable pro Modellparameter)"}, //$NON-NLS-$
        {"IDS_CSCOX_SAV_RESSC_ROOT", "Resid_Schoenfeld"}, //$NON-NLS-$
        {"IDS_CSCOX_SAV_RESMR_DES", "Martingale-Residuum"}, //$NON-NLS-$
        {"IDS_CSCOX_SAV_RESMR_ROOT", "Resid_Martingale"}, //$NON-NLS-$
        {"IDS_CSCOX_SAV_RESD_DES", "Abweichungsresiduum"}, //$NON-NLS-$
        {"IDS_CSCOX_SAV_RESD_ROOT", "Resid_Deviance"}, //$NON-NLS-$
        {"IDS_CSCOX_SAV_RESCOX_DES", "Cox-Snell-Residuum"}, //$NON-NLS-$
        {"IDS_CSCOX_SAV_RESCOX_ROOT", "Resid_CoxSnell"}, //$NON-NLS-$
        {"IDS_CSCOX_SAV_RESSCO_DES", "Scoreresiduum (eine Variable pro Modellparameter)"}, //$NON-NLS-$
        {"IDS_CSCOX_SAV_RESSCO_ROOT", "Resid_Score"}, //$NON-NLS-$
        {"IDS_CSCOX_SAV_RESDF_DES", "DFBeta-Residuum (eine Variable pro Modellparameter)"}, //$NON-NLS-$
        {"IDS_CSCOX_SAV_RESDF_ROOT", "Resid_DFBeta"}, //$NON-NLS-$
        {"IDS_CSCOX_SAV_ARM_DES", "Aggregiertes Martingal-Residuum"}, //$NON-NLS-$
        {"IDS_CSCOX_SAV_ARM_ROOT", "AggResid_Martingale"}, //$NON-NLS-$
        {"IDS_CSCOX_SAV_ARD_DES", "Aggregiertes Abweichungsresiduum"}, //$NON-NLS-$
        {"IDS_CSCOX_SAV_ARD_ROOT", "AggResid_Deviance"}, //$NON-NLS-$
        {"IDS_CSCOX_SAV_ARCS_DES", "Aggregiertes Cox-Snell-Residuum"}, //$NON-NLS-$
        {"IDS_CSCOX_SAV_ARCS_ROOT", "AggResid_CoxSnell"}, //$NON-NLS-$
        {"IDS_CSCOX_SAV_ARSCO_DES", "Aggregiertes Scoreresiduum (eine Variable pro Modellparameter)"}, //$NON-NLS-$
        {"IDS_CSCOX_SAV_ARSCO_ROOT", "AggResid_Score"}, //$NON-NLS-$
        {"IDS_CSCOX_SAV_ARDF_DES", "Aggregiertes DFBeta-Residuum (eine Variable pro Modellparameter)"}, //$NON-NLS-$
        {"IDS_CSCOX_SAV_ARDF_ROOT", "AggResid_DFBeta"}, //$NON-NLS-$
        {"IDS_CSCOX_SAV_LNG_ERR", "Variablennamen dürfen nicht länger sein als %d Zeichen."}, //$NON-NLS-$
        // Model Tab
        {"IDS_CSCOX_MODEL_INTERACTION", "Interaktion"}, //$NON-NLS-$
        {"IDS_CSCOX_MODEL_MAIN_EFFECTS", "Haupteffekte"}, //$NON-NLS-$
        {"IDS_CSCOX_MODEL_2_WAY", "Alle 2-Wege"}, //$NON-NLS-$
        {"IDS_CSCOX_MODEL_3_WAY", "Alle 3-Wege"}, //$NON-NLS-$
        {"IDS_CSCOX_MODEL_4_WAY", "Alle 4-Wege"}, //$NON-NLS-$
        {"IDS_CSCOX_MODEL_5_WAY", "Alle 5-Wege"}, //$NON-NLS-$
        {"ERR_CSCOX_MODEL_DUPLICATE_MSG1", "Die Terme im Modell müssen eindeutig sein."}, //$NON-NLS-$
        {"ERR_COMPLEX_SAMPLES_COMMON_MODEL_FACTOR_UNIQUE_MSG", "Jeder Faktor muss eindeutig sein."}, //$NON-NLS-$
        {"ERR_COMPLEX_SAMPLES_COMMON_MODEL_NO_NESTING_COVAR_MSG", "Ein Effekt darf nicht in einer Kovariaten verschachtelt sein."}, //$NON-NLS-$
        {"ERR_COMPLEX_SAMPLES_COMMON_MODEL_ONLY_ONE_VAR_MSG", "Es kann jeweils nur eine einzige Variable kopiert werden."}, //$NON-NLS-$
        {"ERR_COMPLEX_SAMPLES_COMMON_MODEL_NO_OPERATOR_MSG", "Diese Variable kann nur hinzugefügt werden, wenn zuvor der Interaktions- oder Verschachtelungsoperator angegeben wurde."}, //$NON-NLS-$
    };

    /**
     * Returns the shared constant prefix without touching the bundle's contents, so it can be
     * called without loading the bundle.
     */
    public static String getImageFolder() {
        return IMAGES_DIR;
    }

    /**
     * Returns the locale-neutral base name, which is this class's fully qualified name without the
     * _de suffix.
     */
    public static String getDefaultResourceBundleName() {
        return "com.qualara.java_client.ui.dialogs.complex_samples.res.ComplexSamplesResBundle";
    }

    /**
     * ListResourceBundle calls this to build its key lookup. It returns the static array itself
     * rather than a copy, so every instance of this bundle shares one table and changing any row
     * changes it for all of them.
     */
    public Object[][] getContents(){
        return contents;
    }

}
