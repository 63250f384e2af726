package com.qualara.java_client.ui.dialogs.TCM.res;

import java.awt.event.KeyEvent;

import com.qualara.java_client.ui.resources.SPSSResourceBundle;

/**
 * Declares no constructor, so only the implicit no-argument one exists. Instances carry no fields
 * of their own: the table, folder and bundle name are all static, so every instance answers with
 * the same data.
 */
public class TCMResBundle_de extends SPSSResourceBundle {

    /**
     * Slash-separated and ending in a slash, so appending a table value directly gives a full
     * path; for example find.gif becomes
     * com/qualara/java_client/ui/dialogs/TCM/res/images/find.gif. Entries such as
     * IDS_TCM_SEARCH_BUTTON_IMAGE hold only the bare file name, so an image file added to the
     * table must live in this folder. If the package moves, this string has to change with it.
     */
    private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/TCM/res/images/";

    /**
     * Relative path in jar file to images dir for this bundle
     */
    public static String getImageFolder() {
        // Static, so code can find the image folder without building a bundle instance. It returns
        // exactly the constant that getImagePath returns, so the two cannot disagree.
        return IMAGES_DIR;
    }

    /**
     * @see com.qualara.java_client.ui.resources.SPSSResourceBundle#getImagePath()
     */
    public String getImagePath() {
        // Instance override that delegates to the static getImageFolder. Code holding only an
        // SPSSResourceBundle reference still resolves images against this class's folder.
        return getImageFolder();
    }

    /* (non-Javadoc)
     * @see com.qualara.java_client.ui.resources.SPSSResourceBundle#getResourceBundleName()
     */
    public String getResourceBundleName() {
        // Delegates to the static getDefaultResourceBundleName, so the instance and static answers
        // are the same string. That name is the family name without the _de suffix, not the name
        // of this class.
        return getDefaultResourceBundleName();
    }

    /* (non-Javadoc)
     * @see com.qualara.java_client.ui.resources.SPSSResourceBundle#getDefaultResourceBundleName()
     */
    public static String getDefaultResourceBundleName() {
        // Dotted, fully qualified name, unlike the slash form of IMAGES_DIR. It follows Java's
        // bundle naming, where TCMResBundle_de is the German variant of the family TCMResBundle.
        // The name is a literal and is not derived from the class, so renaming the package or the
        // family requires editing it by hand.
        return "com.qualara.java_client.ui.dialogs.TCM.res.TCMResBundle";
    }

    /**
     * The Array of key,values - Note this is a java array and the first element
     * starts at 0!
     */
    private static final Object[][] contents = {
        // Images:
        {"IDS_TCM_FIELD_CHOOSER_BUTTON_IMAGE_TOOLTIP", "Metrikfeldeintr\u00e4ge hinzuf\u00fcgen"},
        {"IDS_TCM_SEARCH_BUTTON_IMAGE_TOOLTIP", "Suchen"},
        {"IDS_TCM_FIELD_CHOOSER_BUTTON_IMAGE", "fieldChooser.gif"},

        {"IDS_TCM_SEARCH_BUTTON_IMAGE", "find.gif"},
        {"IDS_TCM_DATE_TIME_IMAGE", "scaleDateVar.png"},
        {"IDS_TCM_GATING_TITLE", "Temporale kausale Modellierung"},
        {"IDS_TSE_GATING_TITLE", "Zeitreihenexploration"},
        {"IDS_TCM_GATING_DATE_TIME_FIELD_CHECK", "Die Zeitangabe f\u00fcr jede Beobachtung erfolgt \u00fcber ein Datums-/Uhrzeitfeld."},
        {"IDK_TCM_GATING_DATE_TIME_FIELD_CHECK_KEY", KeyEvent.VK_O},
        {"IDS_TCM_GATING_DLG_FIELD_LABEL", "Datums-/Uhrzeitfeld:"},
        {"IDK_TCM_GATING_DLG_FIELD_LABEL_KEY", KeyEvent.VK_T},
        {"IDS_TCM_GATING_DLG_NONE", "(ohne)"},
        {"IDS_TCM_GATING_SCANN_DATA_INFO_LABEL", "Die Daten werden durchsucht, um das Zeitintervall zwischen aufeinanderfolgenden Beobachtungen zu bestimmen. Sie k\u00f6nnen diese Einstellung \u00fcber das Element 'Beobachtungen' auf der Registerkarte 'Felder' \u00e4ndern.   "},
        {"IDS_TCM_SPECIFY_ANY_DIMENSION_FIELDS_CHECKBOX", "Geben Sie alle erforderlichen Dimensionsfelder an, um innerhalb eines Zeitreihenfelds einzelne Zeitreihen anzugeben.  "},
        {"IDK_TCM_SPECIFY_ANY_DIMENSION_FIELDS_CHECKBOX_KEY", KeyEvent.VK_V},
        {"IDS_TCM_DATA_STRUC_SOURCE_LABEL", "Felder"},
        {"IDK_TCM_DATA_STRUC_SOURCE_LABEL_KEY", KeyEvent.VK_F},
        {"IDS_TCM_GATING_DIMENTION_TARGET_LABEL", "Dimensionen:"},
        {"IDK_TCM_GATING_DIMENTION_TARGET_LABEL_KEY", KeyEvent.VK_D},
        {"IDS_TCM_GATING_SPECIFY_SUBSET_BUTTON", "Subset angeben..."},
        {"IDK_TCM_GATING_SPECIFY_SUBSET_BUTTON_KEY", KeyEvent.VK_S},
        {"IDS_TCM_GATING_DATE_TIME_ERROR", "Das Datums-/Uhrzeitfeld {0}, das Beobachtungen in der Modellsystemdatei definiert, ist im aktiven Dataset entweder nicht vorhanden oder ist kein Datums-/Uhrzeitfeld."},
        {"IDS_TCM_GATING_CYCLIC_ERROR", "Die folgenden Felder, die Beobachtungen in der Modellsystemdatei definieren, sind im aktiven Dataset entweder nicht vorhanden oder sind keine numerischen Felder: {0}"},
        {"IDS_TCM_GATING_DATAMODEL_ERROR", "Die folgenden Dimensionsfelder, die in der Modellsystemdatei definiert sind, sind im aktiven Dataset nicht vorhanden: {0}"},
        {"IDS_TCM_GATING_FILE_ERROR", "Das Modell ist nicht g\u00fcltig oder wird von SPSS Statistics nicht unterst\u00fctzt"},
        {"IDS_TCM_GATING_FILE_ERROR_1_1", "Bevor Sie dieses Dialogfeld verwenden, muss die Zeit f\u00fcr jede Beobachtung in Ihrer Zeitreihe definiert werden."},
        {"IDS_TCM_GATING_FILE_ERROR_1_2", "\n\nDr\u00fccken Sie 'OK', um temporale kausale Modelle zu erstellen, die Datens\u00e4tze als Perioden, zyklische Perioden oder Perioden ohne Beschriftungen behandeln."},
        {"IDS_TCM_GATING_FILE_ERROR_1_3", "\n\nDr\u00fccken Sie 'Datum definieren', um eine Datumsspezifikation zu erstellen, die die Uhrzeit f\u00fcr jede Beobachtung definiert."},
        {"IDS_TCM_GATING_FILE_ERROR_2_1", "Bevor Sie dieses Dialogfeld verwenden, muss die Uhrzeit f\u00fcr jede Beobachtung in Ihrer Zeitreihe definiert werden.."},
        {"IDS_TCM_GATING_FILE_ERROR_2_2", "\n\nWenn die Beobachtungen durch Felder f\u00fcr ganze Zahlen definiert sind, dr\u00fccken Sie 'OK'; andernfalls m\u00fcssen Sie diesem Dataset ein Datums-/Uhrzeitfeld bzw. Felder f\u00fcr ganze Zahlen hinzuf\u00fcgen."},

        {
            "IDS_TCM_GATING_DISABLING_CUSTOMIZATION_WARNING",
            "Beim Inaktivieren von Anpassungen werden alle Dimensionssubsets entfernt. \nM\u00f6chten Sie fortfahren?"
        },
        {
            "IDS_TCM_GATING_MAX_NUM_DISTINCT_VALUES_EXCEEDED_WARNING",
            "F\u00fcr die folgenden Dimensionsfelder wurde die maximale Anzahl unterschiedlicher Werte \u00fcberschritten: {0}.\nErh\u00f6hen Sie die maximale Anzahl oder inaktivieren Sie die Anpassung basierend auf Werten von Dimensionsfeldern."
        },
        {"IDS_TCM_MODEL_DONT_SHOW_DIALOG", "Diese Nachricht nicht mehr anzeigen."},
        {"IDS_TCM_MODEL_DONT_SHOW_DIALOG_MNEUMONIC", KeyEvent.VK_D},
        {"IDS_TCM_MODEL_DIM_VALUES_GRPBX", "Dimensionswerte"},
        {"IDS_TCM_MODEL_ENABLE_CUSTOMIZATION_CHECKBOX", "Erm\u00f6glicht die Anpassung der Analyse an angegebene Werte der Dimensionsfelder."},
        {"IDK_TCM_MODEL_ENABLE_CUSTOMIZATION_CHECKBOX_KEY", KeyEvent.VK_E},
        {"IDS_TCM_MODEL_MAX_NUM_DISTICT_VALUES_PER_DIMENSION", "Maximale Anzahl unterschiedlicher Werte pro Dimension:"},
        {"IDK_TCM_MODEL_MAX_NUM_DISTICT_VALUES_PER_DIMENSION_KEY", KeyEvent.VK_M},
        {"IDS_TCM_SELECT_DIM_VALUES_TITLE", "Dimensionswerte ausw\u00e4hlen"},
        {"IDS_TCM_SELECT_DIM_NAME", "Dimension: {0}"},
        {"IDS_TCM_SELECT_METRIC_NAME", "Metrik: {0}"},
        {"IDS_TCM_SELECT_DIM_VALUES_SELECT_GRPBX", "Ausw\u00e4hlen"},
        {"IDS_TCM_SELECT_DIM_VALUES_SELECTIONS_FOR_GRPBX", "Auswahlen f\u00fcr:"},
        {"IDS_TCM_SELECT_DIM_ALL_VALUES_RB", "Alle Werte"},
        {"IDK_TCM_SELECT_DIM_ALL_VALUES_RB_KEY", KeyEvent.VK_A},
        {"IDS_TCM_SELECT_DIM_SELECT_VALUES_TO_INCLUDE_OR_EXCLUDE_RB", "Ein- bzw. auszuschlie\u00dfende Werte ausw\u00e4hlen"},
        {"IDK_TCM_SELECT_DIM_SELECT_VALUES_TO_INCLUDE_OR_EXCLUDE_RB_KEY", KeyEvent.VK_L},
        {"IDS_TCM_SELECT_DIM_SELECT_VALUES_RB", "Werte ausw\u00e4hlen"},
        {"IDK_TCM_SELECT_DIM_SELECT_VALUES_RB_KEY", KeyEvent.VK_L},
        {"IDS_TCM_SELECT_DIM_SPECIFY_VALUES_RB", "Werte angeben"},
        {"IDK_TCM_SELECT_DIM_SPECIFY_VALUES_RB_KEY", KeyEvent.VK_W},
        {"IDS_TCM_SELECT_DIM_UNSELECTED_VALUES_LABEL", "Nicht ausgew\u00e4hlte Werte:"},
        {"IDK_TCM_SELECT_DIM_UNSELECTED_VALUES_LABEL_KEY", KeyEvent.VK_U},
        {"IDS_TCM_SELECT_DIM_SELECTED_VALUES_MODE_LABEL", "Modus:"},
        {"IDK_TCM_SELECT_DIM_SELECTED_VALUES_MODE_LABEL_KEY", KeyEvent.VK_M},
        {"IDS_TCM_SELECT_DIM_SELECTED_VALUES_LABEL", "Ausgew\u00e4hlte Werte:"},
        {"IDK_TCM_SELECT_DIM_SELECTED_VALUES_LABEL_KEY", KeyEvent.VK_S},
        {"IDS_TCM_SELECT_DIM_ALL_TAB", "Alle"},
        {"IDS_TCM_SELECT_DIM_INCLUDE_TAB", "\u00dcbereinstimmung ({0})"},
        {"IDS_TCM_SELECT_DIM_EXCLUDE_TAB", "Keine \u00dcbereinstimmung ({0})"},
        {"IDS_TCM_SELECT_DIM_VALUES_EDIT_LABEL", "Werte:"},
        {"IDK_TCM_SELECT_DIM_VALUES_EDIT_LABEL_KEY", KeyEvent.VK_W},
        {"IDS_TCM_SELECT_DIM_PREVIEW_BUTTON", "Vorschau"},
        {"IDK_TCM_SELECT_DIM_PREVIEW_BUTTON_KEY", KeyEvent.VK_V},
        {"IDS_TCM_SELECT_DIM_OPTIONS_GRPBX", "Optionen"},
        {"IDS_TCM_SELECT_DIM_MATCH_CASE_CB", "Gro\u00df-/Kleinschreibung beachten"},
        {"IDK_TCM_SELECT_DIM_MATCH_CASE_CB_KEY", KeyEvent.VK_G},
        {"IDS_TCM_SELECT_DIM_TYPE_LABEL", "Typ"},
        {"IDK_TCM_SELECT_DIM_TYPE_LABEL_KEY", KeyEvent.VK_T},
        {"IDS_TCM_SELECT_DIM_MODE_INCLUDE", "Einschlie\u00dfen"},
        {"IDS_TCM_SELECT_DIM_MODE_EXCLUDE", "Ausschlie\u00dfen"},
        {"IDS_TCM_SELECT_DIM_EXCLUDE_RB", "Ausschlie\u00dfen"},
        {"IDS_TCM_SET_FILTER_BUTTON", "Filter...:"},
        {"IDS_TCM_SET_FILTER_BUTTON", "Filter...:"},
        {"IDK_TCM_SET_FILTER_BUTTON_KEY", KeyEvent.VK_F},
        {"IDS_TCM_SELECT_DIM_FILTER_LABEL", "Aktiver Filter: {0}"},
        {"IDS_TCM_SELECT_DIM_NO_FILTER", "<ohne>"},
        {"IDS_TCM_FILTER_DISPLAYED_VALUES_TITLE", "Angezeigte Werte filtern"},
        {"IDS_TCM_FILTER_DISPLAYED_VALUES_BY_SEARCH_TERM", "Angezeigte Werte nach Suchbegriff filtern:"},
        {"IDK_TCM_FILTER_DISPLAYED_VALUES_BY_SEARCH_TERM_KEY", KeyEvent.VK_F},
        {"IDS_TCM_FILTER_DISPLAYED_VALUES_MATCH_CASE_CB", "Gro\u00df-/Kleinschreibung beachten"},
        {"IDK_TCM_FILTER_DISPLAYED_VALUES_MATCH_CASE_CB_KEY", KeyEvent.VK_G},
        {"IDS_TCM_DIM_FIELDS_PROGRESS_DLG_TEXT", "Dimensionsfeldwerte werden abgerufen."},
        {"IDS_TCM_PROGRESS_DLG_TEXT", "Verarbeitung l\u00e4uft..."},
        {"IDS_TCM_PROGRESS_ERROR_TEXT", "Fehler beim Abrufen der Dimensionsfeldwerte."},
        {"IDS_TCM_PARSING_ERROR_TEXT", "Fehler beim Analysieren der Modell-XML."},
        {
            "IDS_TS_FORECASTING_ESTIMATION_START_AFTER_END_ERROR",
            "Der angegebene Beginn der Sch\u00e4tzperiode liegt nach dem angegebenen Ende der Sch\u00e4tzperiode."
        },
        {
            "IDS_TS_FORECASTING_MISSING_FIELD_IN_MODEL_SYSTEM_FILE_ERROR",
            "Das Feld {0} in den Einstellungen f\u00fcr die anzuzeigende Zeitreihe wurde in der Modellsystemdatei nicht gefunden"
        },

        // save dlg errors
        {"IDS_TS_FORECASTING_DUPLICATE_ROOTNAME_ERROR", "Stammnamen f\u00fcr gespeicherte Ziele m\u00fcssen eindeutig sein."},
        {"IDS_TS_FORECASTING_INVALID_NAME_ROOTNAME_ERROR", "Geben Sie g\u00fcltige Namen f\u00fcr gespeicherte Ziele ein."},
        {"IDS_TS_FORECASTING_INVALID_LENGTH_ROOTNAME_ERROR", "Namen f\u00fcr gespeicherte Ziele d\u00fcrfen 63 Zeichen nicht \u00fcberschreiten. Geben Sie einen k\u00fcrzeren Namen ein."},
        {"IDS_TS_FORECASTING_INVALID_FOLDER_LOCATION_ERROR", "In dem angegebenen Ordner ist keine Speicherung m\u00f6glich. W\u00e4hlen Sie einen anderen Speicherort aus."},
        {"IDS_TS_FORECASTING_INVALID_DATASETNAME_ERROR", "Geben Sie einen Datasetnamen ein."},
        {"IDS_TS_FORECASTING_EMPTY_FILE_NAME_ERROR", "Geben Sie einen Dateinamen ein."},

        //Apply Model Dialog:
        {"IDS_TS_FORECASTING_GATING_TITLE", "Temporale kausale Modelle anwenden"},
        {"IDS_TS_FORECASTING_GATING_MODEL_FILE_LABEL", "Modellsystemdatei:"},
        {"IDK_TS_FORECASTING_GATING_MODEL_FILE_LABEL_KEY", KeyEvent.VK_M},
        {"IDS_TS_FORECASTING_GATING_BROWSE_BUTTON", "Durchsuchen..."},
        {"IDK_TS_FORECASTING_GATING_BROWSE_BUTTON_KEY", KeyEvent.VK_D},
        {"IDS_TS_FORECASTING_GATING_WHAT_TO_DO_LABEL", "Wie m\u00f6chten Sie vorgehen?"},
        {
            "IDS_TS_FORECASTING_GATING_REESTIMATE_MODELS_LABEL",
            "Sch\u00e4tzen Sie Modelle unter Verwendung der aktualisierten Daten erneut, erstellen Sie Vorhersagen oder generieren Sie eine Ausgabe mit einer Beschreibung des temporalen kausalen Modellsystems."
        },
        {"IDS_TS_FORECASTING_GATING_RUN_SCENARIOS_LABEL", "\u00dcberpr\u00fcfen Sie mithilfe entsprechender Szenarios, wie sich bestimmte Werte von Eingaben auf Vorhersagen auswirken."},
        {"IDS_TS_FORECASTING_GATING_REESTIMATE_MODELS_IMAGE", "tcm_reestimate.png"},
        {"IDS_TS_FORECASTING_GATING_REESTIMATE_MODELS_UNSEL_FOCUS_IMAGE", "tcm_reestimate_unselected_focus.png"},
        {"IDS_TS_FORECASTING_GATING_REESTIMATE_MODELS_SEL_IMAGE", "tcm_reestimate_selected.png"},
        {"IDS_TS_FORECASTING_GATING_REESTIMATE_MODELS_SEL_FOCUS_IMAGE", "tcm_reestimate_selected_focus.png"},
        {"IDS_TS_FORECASTING_GATING_RUN_SCENARIOS_IMAGE", "tcm_runscenarios.png"},
        {"IDS_TS_FORECASTING_GATING_RUN_SCENARIOS_UNSEL_FOCUS_IMAGE", "tcm_runscenarios_unselected_focus.png"},
        {"IDS_TS_FORECASTING_GATING_RUN_SCENARIOS_SEL_IMAGE", "tcm_runscenarios_selected.png"},
        {"IDS_TS_FORECASTING_GATING_RUN_SCENARIOS_SEL_FOCUS_IMAGE", "tcm_runscenarios_selected_focus.png"},
        {"IDK_TS_FORECASTING_GATING_KEY", KeyEvent.VK_M},
        {"IDS_TS_FORECASTING_GATING_WHAT_TO_DO_LABEL", "Wie m\u00f6chten Sie vorgehen?"},
        {"IDS_TS_FORECASTING_GATING_FILE_BROWSE_TITLE", "Temporale kausale Modellierungsdatei ausw\u00e4hlen"},
        {"IDS_TS_FORECASTING_GATING_XML_FILE_FILTER_ARRY", new String[]{"Komprimierte Datei (*.zip)"}},
        {"IDS_TS_FORECASTING_GATING_XML_FILE_EXT_ARRY", new String[]{".zip"}},
        // Common
        {"IDS_TCM_FORCASTING_DLG_TITLE", "Vorhersage temporaler kausaler Modelle"},
        {"IDS_TCM_FORCASTING_MODEL_TAB", "Modell"},
        {"IDS_TCM_FORCASTING_OPTIONS_TAB", "Optionen"},
        {"IDS_TCM_FORCASTING_SAVE_TAB", "Speichern"},
        // Model Tab:
        {"IDS_TCM_FORCASTING_MODELTAB_MODEL_PARAMS_GRPBOX", "Modellparameter"},
        {"IDS_TCM_FORCASTING_MODELTAB_LOAD_FROM_MODEL_FILE_RB", "Laden aus der Modelldatei"},
        {"IDK_TCM_FORCASTING_MODELTAB_LOAD_FROM_MODEL_FILE_RB_KEY", KeyEvent.VK_M},
        {"IDS_TCM_FORCASTING_MODELTAB_REESTIMATE_FROM_DATA_RB", "Erneut aus den Daten sch\u00e4tzen"},
        {"IDK_TCM_FORCASTING_MODELTAB_REESTIMATE_FROM_DATA_RB_KEY", KeyEvent.VK_D},
        {"IDS_TCM_FORCASTING_MODELTAB_ESTIMATION_PERIOD_GRPBOX", "Sch\u00e4tzperiode"},
        {"IDS_TCM_FORCASTING_MODELTAB_ALL_OSERVATIONS_RB", "Alle Beobachtungen"},
        {"IDK_TCM_FORCASTING_MODELTAB_ALL_OSERVATIONS_RB_KEY", KeyEvent.VK_A},
        {"IDS_TCM_FORCASTING_MODELTAB_BY_START_END_TIMES_RB", "Nach Start- und Endzeit"},
        {"IDK_TCM_FORCASTING_MODELTAB_BY_START_END_TIMES_RB_KEY", KeyEvent.VK_S},
        {"IDS_TCM_FORCASTING_MODELTAB_BY_LATEST_EARLIEST_START_TIMES_RB", "Nach sp\u00e4testen oder fr\u00fchesten Zeitintervallen"},
        {"IDK_TCM_FORCASTING_MODELTAB_BY_LATEST_EARLIEST_START_TIMES_RB_KEY", KeyEvent.VK_L},
        {"IDS_TCM_FORCASTING_DATE_LABEL", "Datum"},
        {"IDS_TCM_FORCASTING_TIME_LABEL", "Uhrzeit"},
        {"IDS_TCM_FORCASTING_DATE_AND_TIME_LABEL", "Datum und Uhrzeit"},
        {"IDS_TCM_FORCASTING_START_ROW_NAME", "Start"},
        {"IDS_TCM_FORCASTING_END_ROW_NAME", "Ende"},
        {"IDS_TCM_FORCASTING_PREDICT_THROUGH_LABEL_ROW_NAME", "Vorhersagen bis"},
        {"IDS_TCM_FORCASTING_START_OF_SCENARIO_VALUES_ROW_NAME", "Anfang der Szenariowerte"},
        {"IDS_TCM_FORCASTING_END_OF_SCENARIO_VALUES_ROW_NAME", "Ende der Szenariowerte"},
        {"IDS_TCM_FORCASTING_MODELTAB_TYPE_COMBOBOX_LABEL", "Typ:"},
        {"IDK_TCM_FORCASTING_MODELTAB_TYPE_COMBOBOX_LABEL_KEY", KeyEvent.VK_T},
        {"IDS_TCM_FORCASTING_MODELTAB_NUM_OBSERVATIONS_LABEL", "Anzahl der Zeitintervalle:"},
        {"IDK_TCM_FORCASTING_MODELTAB_NUM_OBSERVATIONS_LABEL_KEY", KeyEvent.VK_N},
        {"IDS_TCM_FORCASTING_MODELTAB_OBSERVATIONS_TO_EXCLUDE_LABEL", "Auszuschlie\u00dfende Zeitintervalle:"},
        {"IDK_TCM_FORCASTING_MODELTAB_OBSERVATIONS_TO_EXCLUDE_LABEL_KEY", KeyEvent.VK_E},
        {"IDS_TCM_FORCASTING_MODELTAB_FORECAST_GRPBOX", "Vorhersage"},
        {"IDS_TCM_FORCASTING_MODELTAB_EXTEND_RECORDS_FUTURE_CHECKBOX_LABEL", "Datens\u00e4tze auf die Zukunft ausdehnen"},
        {"IDK_TCM_FORCASTING_MODELTAB_EXTEND_RECORDS_FUTURE_CHECKBOX_LABEL_KEY", KeyEvent.VK_Z},
        {"IDS_TCM_FORCASTING_MODELTAB_FORECAST_LATEST_TEXT", "Aktuellste"},
        {"IDS_TCM_FORCASTING_MODELTAB_FORECAST_EARLIEST_TEXT", "Fr\u00fcheste"},
        {
            "IDS_TCM_FORCASTING_SCENARIO_DEFINITION_VALUES_MUST_BE_SPECIFIED_ERROR_MESSAGE",
            "Es m\u00fcssen Werte f\u00fcr alle Dimensionen f\u00fcr jede einzelne Zeitreihe angegeben werden, die angezeigt werden soll."
        },
        // Forecast Options tab
        {"IDS_TCM_FORCASTING_OPTIONSTAB_LOAD_FROM_MODEL_FILE_RB", "Laden aus der Modelldatei"},
        {"IDK_TCM_FORCASTING_OPTIONSTAB_LOAD_FROM_MODEL_FILE_RB_KEY", KeyEvent.VK_M},
        {"IDS_TCM_FORCASTING_OPTIONSTAB_SELECT_AN_ITEM_LIST_HEADER", "Element ausw\u00e4hlen:"},
        {"IDK_TCM_FORCASTING_OPTIONSTAB_SELECT_AN_ITEM_LIST_HEADER_KEY", KeyEvent.VK_S},
        {"IDS_TCM_FORCASTING_OPTIONSTAB_GENERAL", "Allgemein"},
        {"IDS_TCM_FORCASTING_OPTIONSTAB_SIERIES_TO_DISPLAY", "Anzuzeigende Zeitreihe"},
        {"IDS_TCM_FORCASTING_OPTIONSTAB_OUTPUT_OPTIONS", "Ausgabeoptionen"},
        // Forecast Options tab- general
        {"IDS_TCM_FORCASTING_OPTIONSTAB_CONFIDENCE_INTERVAL_WIDTH", "Breite des Konfidenzintervalls (%)"},
        {"IDK_TCM_FORCASTING_OPTIONSTAB_CONFIDENCE_INTERVAL_WIDTH_KEY", KeyEvent.VK_K},
        {"IDS_TCM_FORCASTING_OPTIONSTAB_OUTLIER_THRESHOLD", "Schwellenwert f\u00fcr Ausrei\u00dfer (%)"},
        {"IDK_TCM_FORCASTING_OPTIONSTAB_OUTLIER_THRESHOLD_KEY", KeyEvent.VK_T},

        {"IDS_TCM_FORCASTING_OPTIONSTAB_SD_", "Schwellenwert f\u00fcr Ausrei\u00dfer (%)"},
        {"IDK_TCM_FORCASTING_OPTIONSTAB_SD_KEY", KeyEvent.VK_T},
        {"IDS_TCM_FORCASTING_OPTIONSTAB_SD_DISPLAY_TARGETS_GRPBX", "Mit am besten angepassten Modellen verbundene Ziele anzeigen"},
        {"IDS_TCM_FORCASTING_OPTIONSTAB_SD_FIXED_NUM_TARGETS_RB", "Feste Anzahl an Zielen"},
        {"IDK_TCM_FORCASTING_OPTIONSTAB_SD_FIXED_NUM_TARGETS_RB_KEY", KeyEvent.VK_A},
        {"IDS_TCM_FORCASTING_OPTIONSTAB_SD_NUMBER_SPINNER_LABEL", "Anzahl: "},
        {"IDK_TCM_FORCASTING_OPTIONSTAB_SD_NUMBER_SPINNER_LABEL_KEY", KeyEvent.VK_N},
        {"IDS_TCM_FORCASTING_OPTIONSTAB_SD_PERCENTAGE_TARGETS_RB", "Prozentsatz f\u00fcr Gesamtzahl an Zielen"},
        {"IDK_TCM_FORCASTING_OPTIONSTAB_SD_PERCENTAGE_TARGETS_RB_KEY", KeyEvent.VK_P},
        {"IDS_TCM_FORCASTING_OPTIONSTAB_SD_PERCENTAGE_SPINNER_LABEL", "Prozent: "},
        {"IDK_TCM_FORCASTING_OPTIONSTAB_SD_PERCENTAGE_SPINNER_LABEL_KEY", KeyEvent.VK_P},
        {"IDS_TCM_FORCASTING_OPTIONSTAB_SD_GOODNESS_OF_FIT_COMBO_LABEL", "Qualit\u00e4t des Anpassungsma\u00dfes: "},
        {"IDK_TCM_FORCASTING_OPTIONSTAB_SD_GOODNESS_OF_FIT_COMBO_LABEL_KEY", KeyEvent.VK_Q},
        {"IDS_TCM_FORCASTING_OPTIONSTAB_SD_GOODNESS_OF_FIT_ROOT_MEAN_SQUARE", "Quadratwurzel des mittleren quadratischen Fehlers (%)"},
        {"IDS_TCM_FORCASTING_OPTIONSTAB_SD_GOODNESS_OF_FIT_NORMALIZED_BIC", "BIC"},
        {"IDS_TCM_FORCASTING_OPTIONSTAB_SD_GOODNESS_OF_FIT_R_SQUARE", "R-Quadrat"},
        {"IDS_TCM_FORCASTING_OPTIONSTAB_SD_GOODNESS_OF_FIT_AIC", "AIC"},
        {"IDS_TCM_FORCASTING_OPTIONSTAB_SD_GOODNESS_OF_FIT_RSQUARE_ERROR", "Quadratwurzel des mittleren quadratischen Fehlers"},
        {"IDS_TCM_FORCASTING_OPTIONSTAB_SD_SPECIFY_INDIVIDUAL_SERIES_GRPBX", "Einzelne Zeitreihen angeben"},
        {"IDS_TCM_FORCASTING_OPTIONSTAB_SD_FIELDS_SRC_LABEL", "Felder: "},
        {"IDK_TCM_FORCASTING_OPTIONSTAB_SD_FIELDS_SRC_LABEL_KEY", KeyEvent.VK_F},
        {"IDS_TCM_FORCASTING_OPTIONSTAB_SD_FIELDS_TO_DISPLAY_TARGET_LABEL", "Anzuzeigende Felder: "},
        {"IDK_TCM_FORCASTING_OPTIONSTAB_SD_FIELDS_TO_DISPLAY_TARGET_LABEL_KEY", KeyEvent.VK_A},
        {"IDS_TCM_FORCASTING_OPTIONSTAB_SD_OUTPUT_IS_LIMITED_INFO_TEXT", "Ausgabe ist auf 30 Zeitreihen begrenzt, einschlie\u00dflich Zielen. Einzeln angegebene Ziele haben Vorrang vor Zielen f\u00fcr am besten angepasste Modelle."},
        // Forecast Options tab - OUTPUT OPTIONS:
        {"IDS_TCM_FORCASTING_OPTIONSTAB_OO_OUTPUT_FOR_TARGETS_GRPBX", "Ausgabe f\u00fcr Ziele"},
        {"IDS_TCM_FORCASTING_OPTIONSTAB_OO_TARGETS_NETWORK_GRAPH_CHECKBOX", "Gesamtmodellsystem"},
        {"IDK_TCM_FORCASTING_OPTIONSTAB_OO_TARGETS_NETWORK_GRAPH_CHECKBOX_KEY", KeyEvent.VK_Y},
        {"IDS_TCM_FORCASTING_OPTIONSTAB_OO_TARGETS_SIGNIFICANCE_LEVEL_LABEL", "Signifikanzniveaus:"},
        {"IDS_TCM_FORCASTING_OPTIONSTAB_OO_TARGETS_MODEL_FIT_GRAPH_CHECKBOX", "Statistiken zur Anpassungsg\u00fcte des Modells und Ausrei\u00dfer"},
        {"IDK_TCM_FORCASTING_OPTIONSTAB_OO_TARGETS_MODEL_FIT_GRAPH_CHECKBOX_KEY", KeyEvent.VK_G},
        {"IDS_TCM_FORCASTING_OPTIONSTAB_OO_TARGETS_MODEL_EFFECTS_CHECKBOX", "Modelleffekte und Modellparameter"},
        {"IDK_TCM_FORCASTING_OPTIONSTAB_OO_TARGETS_MODEL_EFFECTS_CHECKBOX_KEY", KeyEvent.VK_A},
        {"IDS_TCM_FORCASTING_OPTIONSTAB_OO_TARGETS_IMPACT_DIAGRAMS_CHECKBOX", "Wirkungsdiagramme"},
        {"IDK_TCM_FORCASTING_OPTIONSTAB_OO_TARGETS_IMPACT_DIAGRAMS_CHECKBOX_KEY", KeyEvent.VK_D},
        {"IDS_TCM_FORCASTING_OPTIONSTAB_OO_TARGETS_SERIES_PLOTS_CHECKBOX", "Zeitreihendiagramme"},
        {"IDK_TCM_FORCASTING_OPTIONSTAB_OO_TARGETS_SERIES_PLOTS_CHECKBOX_KEY", KeyEvent.VK_E},
        {"IDS_TCM_FORCASTING_OPTIONSTAB_OO_TARGETS_RESIDUAL_PLOTS_CHECKBOX", "Residuendiagramme"},
        {"IDK_TCM_FORCASTING_OPTIONSTAB_OO_TARGETS_RESIDUAL_PLOTS_CHECKBOX_KEY", KeyEvent.VK_I},
        {"IDS_TCM_FORCASTING_OPTIONSTAB_OO_TARGETS_TOP_INPUTS_CHECKBOX", "Top Eingaben"},
        {"IDK_TCM_FORCASTING_OPTIONSTAB_OO_TARGETS_TOP_INPUTS_CHECKBOX_KEY", KeyEvent.VK_N},
        {"IDS_TCM_FORCASTING_OPTIONSTAB_OO_TARGETS_FORECAST_TABLE_CHECKBOX", "Vorhersagetabelle"},
        {"IDK_TCM_FORCASTING_OPTIONSTAB_OO_TARGETS_FORECAST_TABLE_CHECKBOX_KEY", KeyEvent.VK_V},
        {"IDS_TCM_FORCASTING_OPTIONSTAB_OO_TARGETS_TYPES_COMBOBOX_LABEL", "Typ:"},
        {"IDS_TCM_FORCASTING_OPTIONSTAB_OO_TARGETS_TYPES_COMBOBOX_EFFECTS", "Effekte"},
        {"IDS_TCM_FORCASTING_OPTIONSTAB_OO_TARGETS_TYPES_COMBOBOX_CAUSES", "Ursachen"},
        {"IDS_TCM_FORCASTING_OPTIONSTAB_OO_TARGETS_TYPES_COMBOBOX_BOTH_CAUSES_AND_EFFECTS", "Sowohl Ursachen als auch Effekte"},
        {"IDS_TCM_FORCASTING_OPTIONSTAB_OO_TARGETS_LEVELS_SPINNER_LABEL", "Ebenen"},
        // Forecast Options tab - OUTPUT OPTIONS - TIME SERIES:
        {"IDS_TCM_FORCASTING_OPTIONSTAB_OO_OUTPUT_FOR_SERIES_GRPBX", "Ausgabe f\u00fcr Zeitreihen"},
        {"IDS_TCM_FORCASTING_OPTIONSTAB_OO_SERIES_SAME_AS_FOPR_TARGETS_CHECKBOX", "Wie bei Zielen"},
        {"IDK_TCM_FORCASTING_OPTIONSTAB_OO_SERIES_SAME_AS_FOPR_TARGETS_CHECKBOX_KEY", KeyEvent.VK_Z},
        {"IDS_TCM_FORCASTING_OPTIONSTAB_OO_SERIES_NETWORK_GRAPH_CHECKBOX", "Gesamtmodellsystem"},
        {"IDS_TCM_FORCASTING_OPTIONSTAB_OO_SERIES_MODEL_FIT_GRAPH_CHECKBOX", "Statistiken zur Anpassungsg\u00fcte des Modells und Ausrei\u00dfer"},
        {"IDS_TCM_FORCASTING_OPTIONSTAB_OO_SERIES_MODEL_EFFECTS_CHECKBOX", "Modelleffekte und Modellparameter"},
        {"IDS_TCM_FORCASTING_OPTIONSTAB_OO_SERIES_IMPACT_DIAGRAMS_CHECKBOX", "Wirkungsdiagramme"},
        {"IDS_TCM_FORCASTING_OPTIONSTAB_OO_SERIES_SERIES_PLOTS_CHECKBOX", "Zeitreihendiagramme"},
        {"IDS_TCM_FORCASTING_OPTIONSTAB_OO_SERIES_RESIDUAL_PLOTS_CHECKBOX", "Residuendiagramme"},
        {"IDS_TCM_FORCASTING_OPTIONSTAB_OO_SERIES_TOP_INPUTS_CHECKBOX", "Top Eingaben"},
        {"IDS_TCM_FORCASTING_OPTIONSTAB_OO_SERIES_FORECAST_TABLE_CHECKBOX", "Vorhersagetabelle"},
        {"IDS_TCM_FORCASTING_OPTIONSTAB_OO_SERIES_SIGNIFICANCE_LEVEL_LABEL", "Signifikanzniveaus:"},
        {"IDS_TCM_FORCASTING_OPTIONSTAB_OO_SERIES_TYPES_COMBOBOX_LABEL", "Typ:"},
        {"IDS_TCM_FORCASTING_OPTIONSTAB_OO_SERIES_TYPES_COMBOBOX_EFFECTS", "Effekte"},
        {"IDS_TCM_FORCASTING_OPTIONSTAB_OO_SERIES_TYPES_COMBOBOX_CAUSES", "Ursachen"},
        {"IDS_TCM_FORCASTING_OPTIONSTAB_OO_SERIES_TYPES_COMBOBOX_BOTH_CAUSES_AND_EFFECTS", "Sowohl Ursachen als auch Effekte"},
        {"IDS_TCM_FORCASTING_OPTIONSTAB_OO_SERIES_LEVELS_SPINNER_LABEL", "Ebenen"},
        {"IDS_TCM_FORCASTING_OPTIONSTAB_OO_SERIES_OUTLIER_ROOT_CAUSE_CHECKBOX", "Ursachenanalyse f\u00fcr Ausrei\u00dfer"},
        {"IDK_TCM_FORCASTING_OPTIONSTAB_OO_SERIES_OUTLIER_ROOT_CAUSE_CHECKBOX_KEY", KeyEvent.VK_Y},
        {"IDS_TCM_FORCASTING_OPTIONSTAB_OO_SERIES_CAUSAL_LEVELS_SPINNER_LABEL", "Kausale Ebenen:"},
        {"IDS_TCM_FORCASTING_OPTIONSTAB_OO_SERIES_METHOD_COMBOBOX_LABEL", "Methode"},
        {"IDS_TCM_FORCASTING_OPTIONSTAB_OO_SERIES_METHOD_COMBOBOX_FIRST_PREDICTED", "Erste vorhergesagte"},
        {"IDS_TCM_FORCASTING_OPTIONSTAB_OO_SERIES_METHOD_COMBOBOX_ALL_PREDICTED", "Alle vorhergesagten"},
        {"IDS_TCM_FORCASTING_OPTIONSTAB_OO_SERIES_OUTPUT_COMBOBOX_LABEL", "Ausgabe:"},
        {"IDS_TCM_FORCASTING_OPTIONSTAB_OO_SERIES_INTERACTIVE_OUTLIERS_TABLE_CHART", "Interaktive Ausrei\u00dfertabelle und Diagramm"},
        {"IDS_TCM_FORCASTING_OPTIONSTAB_OO_SERIES_PIVOT_TABLE_OUTLIERS", "Pivot-Tabelle mit Ausrei\u00dfern"},
        {"IDS_TCM_FORCASTING_OPTIONSTAB_OO_SERIES_INTERACTIVE_AND_PIVOT_TABLES", "Ausgabe der interaktiven Tabelle und der Pivot-Tabelle"},
        // Forecast Options tab - MODEL FIT:
        {"IDS_TCM_FORCASTING_OPTIONSTAB_MF_MODEL_FIT_GRPBX", "Modell\u00fcbergreifende Anpassungsg\u00fcte des Modells"},
        {"IDS_TCM_FORCASTING_OPTIONSTAB_MF_SERIES_RSQUARE_CHECKBOX", "R-Quadrat"},
        {"IDK_TCM_FORCASTING_OPTIONSTAB_MF_SERIES_RSQUARE_CHECKBOX_KEY", KeyEvent.VK_Q},
        {"IDS_TCM_FORCASTING_OPTIONSTAB_MF_SERIES_ROOT_MEAN_SQUARE_CHECKBOX", "Quadratwurzel des mittleren quadratischen Fehlers (%)"},
        {"IDK_TCM_FORCASTING_OPTIONSTAB_MF_SERIES_ROOT_MEAN_SQUARE_CHECKBOX_KEY", KeyEvent.VK_U},
        {"IDS_TCM_FORCASTING_OPTIONSTAB_MF_SERIES_RSQUARE_ERROR_CHECKBOX", "Quadratwurzel des mittleren quadratischen Fehlers"},
        {"IDK_TCM_FORCASTING_OPTIONSTAB_MF_SERIES_RSQUARE_ERROR_CHECKBOX_KEY", KeyEvent.VK_E},
        {"IDS_TCM_FORCASTING_OPTIONSTAB_MF_SERIES_NORMALIZED_BIC_CHECKBOX", "BIC"},
        {"IDK_TCM_FORCASTING_OPTIONSTAB_MF_SERIES_NORMALIZED_BIC_CHECKBOX_KEY", KeyEvent.VK_B},
        {"IDS_TCM_FORCASTING_OPTIONSTAB_MF_SERIES_AIC_CHECKBOX", "AIC"},
        {"IDK_TCM_FORCASTING_OPTIONSTAB_MF_SERIES_AIC_CHECKBOX_KEY", KeyEvent.VK_I},
        {"IDS_TCM_FORCASTING_OPTIONSTAB_MF_SERIES_OUTLIERS_OVER_TIME_CHECKBOX", "Ausrei\u00dfer \u00fcber einen Zeitraum"},
        {"IDK_TCM_FORCASTING_OPTIONSTAB_MF_SERIES_OUTLIERS_OVER_TIME_CHECKBOX_KEY", KeyEvent.VK_Z},
        {"IDS_TCM_FORCASTING_OPTIONSTAB_MF_SERIES_SERIES_TRANSFORMATIONS_CHECKBOX", "Zeitreihentransformationen"},
        {"IDK_TCM_FORCASTING_OPTIONSTAB_MF_SERIES_SERIES_TRANSFORMATIONS_CHECKBOX_KEY", KeyEvent.VK_T},
        // Save Tab
        {"IDS_TCM_FORCASTING_SAVETAB_SAVE_TARGETS_GRPBX", "Ziele speichern"},
        {"IDS_TCM_FORCASTING_SAVETAB_PREDICTED_VALUES_CHECKBOX", "Vorhergesagte Werte"},
        {"IDK_TCM_FORCASTING_SAVETAB_PREDICTED_VALUES_CHECKBOX_KEY", KeyEvent.VK_E},
        {"IDS_TCM_FORCASTING_SAVETAB_PREDICTED_VALUESROOTNAME_LABEL", "Stammname:"},
        {"IDK_TCM_FORCASTING_SAVETAB_PREDICTED_VALUESROOTNAME_LABEL_KEY", KeyEvent.VK_M},
        {"IDS_TCM_FORCASTING_SAVETAB_UPPER_LOWER_CONF_LIMITS_CHECKBOX", "Obere und untere Konfidenzgrenzen"},
        {"IDK_TCM_FORCASTING_SAVETAB_UPPER_LOWER_CONF_LIMITS_CHECKBOX_KEY", KeyEvent.VK_K},
        {"IDS_TCM_FORCASTING_SAVETAB_LOWER_ROOTNAME_LABEL", "Name des unteren Stamms:"},
        {"IDK_TCM_FORCASTING_SAVETAB_LOWER_ROOTNAME_LABEL_KEY", KeyEvent.VK_U},
        {"IDS_TCM_FORCASTING_SAVETAB_UPPER_ROOTNAME_LABEL", "Name des oberen Stamms:"},
        {"IDK_TCM_FORCASTING_SAVETAB_UPPER_ROOTNAME_LABEL_KEY", KeyEvent.VK_O},
        {"IDS_TCM_FORCASTING_SAVETAB_NOISE_RESIDUALS_CHECKBOX", "Restrauschen"},
        {"IDK_TCM_FORCASTING_SAVETAB_NOISE_RESIDUALS_CHECKBOX_KEY", KeyEvent.VK_R},
        {"IDS_TCM_FORCASTING_SAVETAB_NOISE_RESIDUALS_ROOTNAME_LABEL", "Stammname:"},
        {"IDK_TCM_FORCASTING_SAVETAB_NOISE_RESIDUALS_ROOTNAME_LABEL_KEY", KeyEvent.VK_S},
        {"IDS_TCM_FORCASTING_SAVETAB_INDICATE_CASES_FORCASTS_CHECKBOX", "Gibt F\u00e4lle mit Vorhersagen an"},
        {"IDS_TCM_FORCASTING_SAVETAB_INDICATE_CASES_FORCASTS_FIELD_NAME_LABEL", "Feldname:"},
        {"IDS_TCM_FORCASTING_SAVETAB_TARGET_TO_SAVE_LABEL", "Zu speichernde Ziele:"},
        {"IDK_TCM_FORCASTING_SAVETAB_TARGET_TO_SAVE_LABEL_KEY", KeyEvent.VK_N},
        {"IDS_TCM_FORCASTING_SAVETAB_TARGETS_SPECIFIED_BY_SERIES_TODISPLAY_RB", "Von Einstellungen f\u00fcr anzuzeigende Zeitreihe angegebene Ziele"},
        {"IDK_TCM_FORCASTING_SAVETAB_TARGETS_SPECIFIED_BY_SERIES_TODISPLAY_RB_KEY", KeyEvent.VK_A},
        {"IDS_TCM_FORCASTING_SAVETAB_ALL_TARGETS_RB", "Alle Ziele"},
        {"IDK_TCM_FORCASTING_SAVETAB_ALL_TARGETS_RB_KEY", KeyEvent.VK_Z},
        {"IDS_TCM_FORCASTING_SAVETAB_DESTINATION_OPTIONS_GRPBX", "Zieloptionen"},
        {"IDS_TCM_FORCASTING_SAVETAB_SAVE_PREDICTIONS_TO_NEW_DATAFILE_RB", "Vorhersagen und transformierte Daten in neuer Datendatei speichern"},
        {"IDK_TCM_FORCASTING_SAVETAB_SAVE_PREDICTIONS_TO_NEW_DATAFILE_RB_KEY", KeyEvent.VK_V},
        {"IDS_TCM_FORCASTING_SAVETAB_A_NEW_SPSS_DATAFILE_RB", "Neue SPSS Statistics-Datendatei"},
        {"IDK_TCM_FORCASTING_SAVETAB_A_NEW_SPSS_DATAFILE_RB_KEY", KeyEvent.VK_D},
        {"IDS_TCM_FORCASTING_SAVETAB_A_NEW_SPSS_DATAFILE_FILE_LABEL", "Datei:"},
        {"IDK_TCM_FORCASTING_SAVETAB_A_NEW_SPSS_DATAFILE_FILE_LABEL_KEY", KeyEvent.VK_I},
        {"IDS_TCM_FORCASTING_SAVETAB_A_NEW_SPSS_DATAFILE_FILE_BROWSE_LABEL", "Durchsuchen..."},
        {"IDK_TCM_FORCASTING_SAVETAB_A_NEW_SPSS_DATAFILE_FILE_BROWSE_LABEL_KEY", KeyEvent.VK_D},
        {"IDS_TCM_FORCASTING_SAVETAB_A_NEW_DATASET_RB", "Neues Dataset"},
        {"IDK_TCM_FORCASTING_SAVETAB_A_NEW_DATASET_RB_KEY", KeyEvent.VK_A},
        {"IDS_TCM_FORCASTING_SAVETAB_A_NEW_DATASET_DATASETNAME_LABEL", "Datasetname:"},
        {"IDK_TCM_FORCASTING_SAVETAB_A_NEW_DATASET_DATASETNAME_LABEL_KEY", KeyEvent.VK_T},
        {"IDS_TCM_FORCASTING_SAVETAB_SAVE_PREDICTIONS_TO_ACTIVE_DATASET_RB", "Vorhersagen im aktiven Dataset speichern"},

        {"IDS_TCM_FORCASTING_SAVETAB_EXPORT_MODEL_SYSTEM_CHECKBOX", "Modellsystem exportieren"},
        {"IDK_TCM_FORCASTING_SAVETAB_EXPORT_MODEL_SYSTEM_CHECKBOX_KEY", KeyEvent.VK_X},
        {"IDS_TCM_FORCASTING_SAVETAB_EXPORT_MODEL_SYSTEM_FILE_LABEL", "Datei:"},
        {"IDK_TCM_FORCASTING_SAVETAB_EXPORT_MODEL_SYSTEM_FILE_LABEL_KEY", KeyEvent.VK_D},
        {"IDS_TCM_FORCASTING_SAVETAB_EXPORT_MODEL_SYSTEM_FILE_BROWSE_LABEL", "Durchsuchen..."},
        {"IDK_TCM_FORCASTING_SAVETAB_EXPORT_MODEL_SYSTEM_FILE_BROWSE_LABEL_KEY", KeyEvent.VK_S},
        {"IDS_TCM_FORCASTING_SAVETAB_SAVEAS_DATA_DIALOG_TITLE", "Daten speichern als"},
        {"IDS_TCM_FORCASTING_SAVETAB_SAVEAS_DATA_FILE_FILTER", "SPSS Statistics (*.sav)"},
        {"IDS_TCM_FORCASTING_SAVETAB_SAVEAS_DATA_FILE_FILTER_EXTN", ".sav"},
        {"IDS_TCM_FORCASTING_SAVETAB_SAVEAS_MODEL_DIALOG_TITLE", "Temporale kausale Modellierung: In Datei speichern"},
        {"IDS_TCM_FORCASTING_SAVETAB_SAVEAS_MODEL_FILE_FILTER", "Komprimierte Datei (*.zip)"},
        {"IDS_TCM_FORCASTING_SAVETAB_SAVEAS_MODEL_FILE_FILTER_EXTN", ".zip"},
        // Start of metric table:
        {"IDS_TCM_FORCASTING_DATE_LABEL", "Datum"},
        {"IDS_TCM_FORCASTING_TIME_LABEL", "Uhrzeit"},
        {"IDS_TCM_FORCASTING_DATETIME_LABEL", "Datum\\Uhrzeit"},
        {"IDS_TCM_FORCASTING_METRIC_TABLE_METRIC", "Metrik"},
        {"IDS_TCM_FORCASTING_TARGET_METRIC_TABLE_COLUMN", "Zielmetrik"},
        {"IDS_TCM_FORCASTING_ROOT_METRIC_TABLE_COLUMN", "Stammmetrik"},
        {"IDS_TCM_FORCASTING_METRIC_TABLE_ROLE", "Rolle"},
        {"IDS_TCM_FORCASTING_METRIC_TABLE_SERIES_COUNT", "Anzahl Zeitreihen"},
        {"IDS_TCM_FORCASTING_METRIC_TABLE_ROLETYPE_FORCEDINPUT", "Eingabe"},
        {"IDS_TCM_FORCASTING_METRIC_TABLE_ROLETYPE_BOTH", "Sowohl Ziel als auch Eingabe"},
        {"IDS_TCM_FORCASTING_METRIC_TABLE_ROLETYPE_CANDIDATEINPUT", "M\u00f6gliche Eingabe"},
        {"IDS_TCM_FORCASTING_METRIC_TABLE_ROLETYPE_TARGETONLY", "Ziel"},
        {"IDS_TCM_FORCASTING_METRIC_TABLE_ROLETYPE_NONE", "Ohne"},
        // End of metric table:
        // Add Scenarions tab:
        {"IDS_TCM_FORCASTING_DELETE_BUTTON_IMAGE", "delete.png"},
        {"IDS_TCM_FORCASTING_COPY_BUTTON_IMAGE", "copy.gif"},
        {"IDS_TCM_FORCASTING_UP_BUTTON_IMAGE", "Field_up.png"},
        {"IDS_TCM_FORCASTING_DOWN_BUTTON_IMAGE", "Field_down.png"},
        {"IDS_TCM_FORCASTING_DELETE_BUTTON_IMAGE_TOOLTIP", "L\u00f6schen"},
        {"IDS_TCM_FORCASTING_COPY_BUTTON_IMAGE_TOOLTIP", "Kopieren"},
        {"IDS_TCM_FORCASTING_UP_BUTTON_IMAGE_TOOLTIP", "Nach oben"},
        {"IDS_TCM_FORCASTING_DOWN_BUTTON_IMAGE_TOOLTIP", "Nach unten"},

        {"IDS_TCM_FORCASTING_FIND_DIALOG_TITLE", "Dimensionswert suchen"},
        {"IDS_TCM_FORCASTING_FIND_COMBOBOX_LABEL", "Suchen:"},
        {"IDK_TCM_FORCASTING_FIND_COMBOBOX_LABEL_KEY", KeyEvent.VK_N},
        {"IDS_TCM_FORCASTING_FIND_MATCH_CASE_CHECKBOX", "Gro\u00df- und Kleinschreibung beachten:"},
        {"IDK_TCM_FORCASTING_FIND_MATCH_CASE_CHECKBOX_KEY", KeyEvent.VK_C},
        {"IDS_TCM_FORCASTING_FIND_SHOW_OPTIONS_BUTTON", "Optionen anzeigen >>"},
        {"IDK_TCM_FORCASTING_FIND_SHOW_OPTIONS_BUTTON_KEY", KeyEvent.VK_Z},
        {"IDS_TCM_FORCASTING_FIND_HIDE_OPTIONS_BUTTON", "<< Optionen ausblenden"},
        {"IDK_TCM_FORCASTING_FIND_HIDE_OPTIONS_BUTTON_KEY", KeyEvent.VK_B},
        {"IDS_TCM_MATCHTO_GRPBX", "\u00dcbereinstimmung"},
        {"IDS_TCM_FORCASTING_FIND_CONTAINS_RB", "Enth\u00e4lt"},
        {"IDK_TCM_FORCASTING_FIND_CONTAINS_RB_KEY", KeyEvent.VK_E},
        {"IDS_TCM_FORCASTING_FIND_ENTIRE_VALUE_RB", "Gesamten Wert"},
        {"IDK_TCM_FORCASTING_FIND_ENTIRE_VALUE_RB_KEY", KeyEvent.VK_W},
        {"IDS_TCM_FORCASTING_FIND_BEGINS_WITH_RB", "Beginnt mit"},
        {"IDK_TCM_FORCASTING_FIND_BEGINS_WITH_RB_KEY", KeyEvent.VK_B},
        {"IDS_TCM_FORCASTING_FIND_ENDS_WITH_RB", "Endet mit"},
        {"IDK_TCM_FORCASTING_FIND_ENDS_WITH_RB_KEY", KeyEvent.VK_M},
        {"IDS_TCM_DIRECTION_GRPBX", "Richtung"},
        {"IDS_TCM_FORCASTING_FIND_UP_RB", "Nach oben"},
        {"IDK_TCM_FORCASTING_FIND_UP_RB_KEY", KeyEvent.VK_O},
        {"IDS_TCM_FORCASTING_FIND_DOWN_RB", "Nach unten"},
        {"IDK_TCM_FORCASTING_FIND_DOWN_RB_KEY", KeyEvent.VK_U},
        {"IDS_TCM_FORCASTING_FIND_NEXT_BUTTON", "Weitersuchen"},
        {"IDK_TCM_FORCASTING_FIND_NEXT_BUTTON_KEY", KeyEvent.VK_W},
        {"IDS_TCM_FORCASTING_FIND_CLOSE_BUTTON", "Schlie\u00dfen"},
        {"IDS_TCM_FORCASTING_FIND_HELP_BUTTON", "Hilfe"},
        {
            "IDS_TCM_FORCASTING_FIND_NOT_FOUND_MESSAGE",
            "Der Suchbegriff <{0}> wurde nicht gefunden."
        },
        // Select Values dialog:
        {"IDS_TCM_FORCASTING_SIMPLE_SELECT_DIM_VALUE_DIALOG_TITLE", "Dimensionswert ausw\u00e4hlen"},
        {"IDS_TCM_FORCASTING_SIMPLE_SELECT_DIM_VALUE_SELECTION_FOR_GRPBX", "Auswahl f\u00fcr:"},
        {"IDS_TCM_FORCASTING_SIMPLE_SELECT_DIM_VALUE_DIMENSION_LABEL", "Dimension: {0}"},
        {"IDS_TCM_FORCASTING_SIMPLE_SELECT_DIM_VALUE_METRIC_LABEL", "Metrik: {0}"},
        {"IDS_TCM_FORCASTING_SIMPLE_SELECT_DIM_VALUE_DIMENSION_VALUES_SRC_LABEL", "Dimensionswerte:"},
        {"IDK_TCM_FORCASTING_SIMPLE_SELECT_DIM_VALUE_DIMENSION_VALUES_SRC_LABEL_KEY", KeyEvent.VK_D},
        {"IDS_TCM_FORCASTING_SIMPLE_SELECT_DIM_VALUE_SELECTED_VALUES_TARGET_LABEL", "Ausgew\u00e4hlter Wert:"},
        {"IDK_TCM_FORCASTING_SIMPLE_SELECT_DIM_VALUE_SELECTED_VALUES_TARGET_LABEL_KEY", KeyEvent.VK_S},

        // Scenarios Dialog:
        {"IDS_TCM_SCENARIOS_DLG_TITLE", "Temporale kausale Modellszenarios"},
        {"IDS_TCM_SCENARIOS_SCENARIOS_TAB", "Szenarios"},
        {"IDS_TCM_SCENARIOS_OPTIONS_TAB", "Optionen"},
        {"IDS_TCM_SCENARIOS_SAVE_TAB", "Speichern"},

        {"IDS_TCM_SCENARIOS_VALUES_MISSING", "Fehlende Werte"},
        {"IDS_TCM_SCENARIO_A_ACENARIO_PERIOD_MUST_BE_DEFINED_ERROR_MESSAGE", "Die Szenarioperiode muss definiert sein."},
        {"IDS_TCM_SCENARIO_AT_LEAST_ONE_SCENARIO_MUST_BE_DEFINED_ERROR_MESSAGE", "Mindestens ein Szenario muss definiert sein."},
        {"IDS_TCM_SCENARIO_AT_LEAST_ONE_SCENARIO__GROUP_MUST_BE_DEFINED_ERROR_MESSAGE", "Mindestens ein Szenario muss definiert sein."},
        {"IDS_TCM_SCENARIOS_SIMPLE_SCENARIOS_TAB_SCENARIO_PERIOD_GRPBX", "Szenarioperiode"},
        {"IDS_TCM_SCENARIOS_SIMPLE_SCENARIOS_TAB_INFO_TEXT", "Der Zeitraum, in dem Szenarios ausgef\u00fchrt werden k\u00f6nnen, muss definiert werden, bevor Szenarios erstellt werden k\u00f6nnen."},
        {"IDS_TCM_SCENARIOS_SIMPLE_SCENARIOS_TAB_DEFINE_SCENARIO_PERIOD_BUTTON", "Szenarioperiode definieren"},
        {"IDK_TCM_SCENARIOS_SIMPLE_SCENARIOS_TAB_DEFINE_SCENARIO_PERIOD_BUTTON_KEY", KeyEvent.VK_D},
        {"IDS_TCM_SCENARIOS_SIMPLE_SCENARIOS_TAB_SCENARIOS_TABLE_LABEL", "Szenarios:"},
        {"IDS_TCM_SCENARIOS_SIMPLE_SCENARIOS_TAB_ADD_SCENARIO_BUTTON", "Szenario hinzuf\u00fcgen"},
        {"IDK_TCM_SCENARIOS_SIMPLE_SCENARIOS_TAB_ADD_SCENARIO_BUTTON_KEY", KeyEvent.VK_A},
        {"IDS_TCM_SCENARIOS_SIMPLE_SCENARIOS_TAB_EDIT_SCENARIO_BUTTON", "Szenario bearbeiten"},
        {"IDK_TCM_SCENARIOS_SIMPLE_SCENARIOS_TAB_EDIT_SCENARIO_BUTTON_KEY", KeyEvent.VK_E},

        {"IDS_TCM_SCENARIOS_SIMPLE_SCENARIOS_SCENARIO_ID_COL", "Szenario-ID"},
        {"IDS_TCM_SCENARIOS_SIMPLE_SCENARIOS_ROOT_FIELD_COL", "Stammfeld"},
        {"IDS_TCM_SCENARIOS_SIMPLE_SCENARIOS_SCENARIO_VALUES_COL", "Szenariowerte"},
        // Scenario period:
        {"IDS_TCM_SCENARIOPERIOD_DLG_TITLE", "Szenarioperiode"},
        {"IDS_TCM_SCENARIOPERIOD_MODEL_SYSTEM_ESTIMATION_GRPBX", "Sch\u00e4tzperiode f\u00fcr Modellsystem"},
        {"IDS_TCM_SCENARIOPERIOD_ESTIMATION_PERIOD_MODELED_DATA_LABEL", "Sch\u00e4tzperiode der modellierten Daten"},
        {"IDK_TCM_SCENARIOPERIOD_ESTIMATION_PERIOD_MODELED_DATA_LABEL_KEY", KeyEvent.VK_E},
        {"IDS_TCM_SCENARIOPERIOD_ESTIMATION_PERIOD_OF_OBSERVATIONS_LABEL", "Sch\u00e4tzperiode der Beobachtungen"},
        {"IDS_TCM_SCENARIOPERIOD_TIME_INTERVAL_TEXT", "Zeitintervall: {0}"},
        {"IDS_TCM_SCENARIOPERIOD_TIME_INTERVAL_OBSERVATIONS_TEXT", "Zeitintervall f\u00fcr Beobachtungen: {0}"},
        {"IDS_TCM_SCENARIOPERIOD_TIME_INTERVAL_ANALYSIS_TEXT", "Zeitintervall f\u00fcr Analyse: {0}"},
        {"IDS_TCM_SCENARIOPERIOD_TIME_PERIOD_SCENARIOS_GRPBX", "Zeitraum f\u00fcr Szenarios"},
        {"IDS_TCM_SCENARIOPERIOD_SPECIFY_BY_START_END_PREDICT_TIMES_RB", "Nach Anfang, Ende und 'Vorhersagen bis' angeben"},
        {"IDK_TCM_SCENARIOPERIOD_SPECIFY_BY_START_END_PREDICT_TIMES_RB_KEY", KeyEvent.VK_C},
        {"IDS_TCM_SCENARIOPERIOD_SPECIFY_BY_TIME_INTERVALS_RB", "Nach Zeitintervallen relativ zum Ende der Sch\u00e4tzperiode angeben"},
        {"IDK_TCM_SCENARIOPERIOD_SPECIFY_BY_TIME_INTERVALS_RB_KEY", KeyEvent.VK_V},
        {"IDS_TCM_SCENARIOPERIOD_STARTING_INTERVAL_SCENARIO_VALUES_LABEL", "Anfangsintervall der Szenariowerte:"},
        {"IDK_TCM_SCENARIOPERIOD_STARTING_INTERVAL_SCENARIO_VALUES_LABEL_KEY", KeyEvent.VK_G},
        {"IDS_TCM_SCENARIOPERIOD_ENDING_INTERVAL_SCENARIO_VALUES_LABEL", "Endintervall der Szenariowerte:"},
        {"IDK_TCM_SCENARIOPERIOD_ENDING_INTERVAL_SCENARIO_VALUES_LABEL_KEY", KeyEvent.VK_D},
        {"IDS_TCM_SCENARIOPERIOD_INTERVALS_TO_PREDICT_SPINNER_LABEL", "Intervalle f\u00fcr Vorhersage nach Ende der Szenariowerte:"},
        {"IDK_TCM_SCENARIOPERIOD_INTERVALS_TO_PREDICT_SPINNER_LABEL_KEY", KeyEvent.VK_I},
        {
            "IDS_TCM_SCENARIOPERIOD_INFO_LABEL",
            "Das Ende der Sch\u00e4tzperiode ist das Zeitintervall 0.  Zeitintervalle vor dem Ende der Sch\u00e4tzperiode haben negative Werte und Intervalle nach dem Ende der Sch\u00e4tzperiode haben positive Werte."
        },
        // Warnings:
        {
            "IDS_TCM_SCENARIOPERIOD_NEW_SCENARIO_PERIOD_WARNING_MESSAGE",
            "Mindestens ein Szenario enth\u00e4lt explizite Werte nach Periode. Mit den Perioden zusammenh\u00e4ngende Werte, die in der neuen Szenarioperiode vorhanden sind, werden beibehalten."
        },
        // Errors:
        {
            "IDS_TCM_SCENARIOPERIOD_START_END_MUST_BE_SPECIFIED_ERROR_MESSAGE",
            "Der Anfang und das Ende der Szenarioperiode m\u00fcssen angegeben sein."
        },
        {
            "IDS_TCM_SCENARIOPERIOD_START_OF_SCENARIO_CANNOT_BE_BEFORE_ESTIMATION_START_ERROR_MESSAGE",
            "Der Anfang der Szenarioperiode kann nicht vor dem Anfang der Sch\u00e4tzperiode liegen."
        },
        {
            "IDS_TCM_SCENARIOPERIOD_START_GREATER_THAN_END_ERROR_MESSAGE",
            "Der Anfang der Szenarioperiode liegt nach dem Ende der Szenarioperiode."
        },
        {
            "IDS_TCM_SCENARIOPERIOD_END_GREATER_THAN_PREDICT_THROUGH_ERROR_MESSAGE",
            "Das Ende der Szenarioperiode liegt nach 'Vorhersagen bis' angegebenen Zeit."
        },
        {
            "IDS_TCM_SCENARIOPERIOD_START_EQUALS_END_PREDICT_THROUGH_REQUIRED_ERROR_MESSAGE",
            "Vorhersagen m\u00fcssen \u00fcber das Ende der Szenarioperiode hinausgehen, wenn Start und Ende der Szenarioperiode identisch sind"
        },
        {"IDS_TCM_SCENARIOPERIOD_INCOMPLETE_PREDICT_THROUGH_ERROR_MESSAGE", "Unvollst\u00e4ndige Spezifikation f\u00fcr 'Vorhersagen bis'."},
        {
            "IDS_TCM_SCENARIOPERIOD_INVALID_VALUE_ERROR_MESSAGE",
            "Ung\u00fcltiger Wert f\u00fcr Beginn, Ende oder 'Vorhersagen bis'"
        },

        // scenario definition dialog errors:
        {
            "IDS_TCM_SCENARIO_DEFINITION_SCENARIO_ID_IS_REQUIRED_ERROR_MESSAGE",
            "Szenario-ID ist erforderlich."
        },
        {
            "IDS_TCM_SCENARIO_DEFINITION_SCENARIO_ID_ALREADY_IN_USE_ERROR_MESSAGE",
            "Die Szenario-ID {0} wird bereits verwendet."
        },
        {
            "IDS_TCM_SCENARIO_DEFINITION_SCENARIO_ID_PREFIX_REQUIRED_ERROR_MESSAGE",
            "Szenario-ID-Pr\u00e4fix ist erforderlich."
        },
        {
            "IDS_TCM_SCENARIO_DEFINITION_ROOT_FIELD_REQUIRED_ERROR_MESSAGE",
            "Stammfeld ist erforderlich."
        },
        {
            "IDS_TCM_SCENARIO_DEFINITION_ROOT_METRIC_REQUIRED_ERROR_MESSAGE",
            "Stammmetrik ist erforderlich."
        },
        {
            "IDS_TCM_SCENARIO_DEFINITION_EXPRESSION_REQUIRED_ERROR_MESSAGE",
            "Geben Sie einen Ausdruck f\u00fcr die Szenariowerte an."
        },
        {
            "IDS_TCM_SCENARIO_DEFINITION_VALUES_MUST_BE_SPECIFIED_ERROR_MESSAGE",
            "F\u00fcr alle Dimensionen f\u00fcr die Stammmetrik m\u00fcssen Werte angegeben werden."
        },
        {
            "IDS_TCM_SCENARIO_DEFINITION_ONE_OR_MORE_AFFECTED_TARGETS_MUST_BE_SPECIFIED_ERROR_MESSAGE",
            "Mindestens ein betroffenes Ziel muss angegeben werden."
        },
        {
            "IDS_TCM_SCENARIO_DEFINITION_SCENARIO_VALUES_MUST_BE_SPECIFIED_ERROR_MESSAGE",
            "F\u00fcr alle Zeitintervalle in der Szenarioperiode m\u00fcssen Szenariowerte angegeben werden."
        },
        {
            "IDS_TCM_SCENARIO_DEFINITION_ONE_OR_MORE_VALUES_VALUES_MUST_BE_SELECTED_ERROR_MESSAGE",
            "Es muss mindestens ein Wert ausgew\u00e4hlt werden."
        },
        // Scenario options tab:
        {"IDS_TCM_SCENARIOS_OPTIONSTAB_SCENARIO_BREADTH_GRPBX", "Szenarioumfang"},
        {"IDS_TCM_SCENARIOS_OPTIONSTAB_MAX_LEVEL_AFFECTED_TARGETS_SPINNER_LABEL", "Maximale Ebene f\u00fcr betroffene Ziele"},
        {"IDK_TCM_SCENARIOS_OPTIONSTAB_MAX_LEVEL_AFFECTED_TARGETS_SPINNER_LABEL_KEY", KeyEvent.VK_L},
        {"IDS_TCM_SCENARIOS_OPTIONSTAB_MAX_AUTO_DETECT_TARGETS_SPINNER_LABEL", "Maximale Anzahl automatisch erkannter Ziele"},
        {"IDK_TCM_SCENARIOS_OPTIONSTAB_MAX_AUTO_DETECT_TARGETS_SPINNER_LABEL_KEY", KeyEvent.VK_X},
        {"IDS_TCM_SCENARIOS_OPTIONSTAB_IMPACT_DIAGRAMS_CHECKBOX", "Wirkungsdiagramm"},
        {"IDK_TCM_SCENARIOS_OPTIONSTAB_IMPACT_DIAGRAMS_CHECKBOX_KEY", KeyEvent.VK_D},
        {"IDS_TCM_SCENARIOS_OPTIONSTAB_SERIES_PLOTS_CHECKBOX", "Zeitreihendiagramme"},
        {"IDK_TCM_SCENARIOS_OPTIONSTAB_SERIES_PLOTS_CHECKBOX_KEY", KeyEvent.VK_E},
        {"IDS_TCM_SCENARIOS_OPTIONSTAB_FORECAST_TABLE_CHECKBOX", "Vorhersage- und Szenariotabellen"},
        {"IDK_TCM_SCENARIOS_OPTIONSTAB_FORECAST_TABLE_CHECKBOX_KEY", KeyEvent.VK_V},
        {"IDS_TCM_SCENARIOS_OPTIONSTAB_INCLUDE_CONFIDENCE_INTERVALS_CHECKBOX", "Konfidenzintervalle in Diagramme und Tabellen einschlie\u00dfen"},
        {"IDK_TCM_SCENARIOS_OPTIONSTAB_INCLUDE_CONFIDENCE_INTERVALS_CHECKBOX_KEY", KeyEvent.VK_N},
        {"IDS_TCM_SCENARIOS_OPTIONSTAB_CONFIDENCE_INTERVAL_WIDTH", "Konfidenzintervallbreite (%)"},
        {"IDK_TCM_SCENARIOS_OPTIONSTAB_CONFIDENCE_INTERVAL_WIDTH_KEY", KeyEvent.VK_K},
        // Save tab:
        {"IDS_TCM_SCENARIOS_SAVETAB_SAVE_TARGETS_GRPBX", "Betroffene Ziele speichern"},
        {"IDS_TCM_SCENARIOS_SAVETAB_PREDICTED_VALUES_CHECKBOX", "Szenariovorhersagen"},
        {"IDK_TCM_SCENARIOS_SAVETAB_PREDICTED_VALUES_CHECKBOX_KEY", KeyEvent.VK_E},
        {"IDS_TCM_SCENARIOS_SAVETAB_PREDICTED_VALUESROOTNAME_LABEL", "Stammname:"},
        {"IDK_TCM_SCENARIOS_SAVETAB_PREDICTED_VALUESROOTNAME_LABEL_KEY", KeyEvent.VK_M},
        {"IDS_TCM_SCENARIOS_SAVETAB_UPPER_LOWER_CONF_LIMITS_CHECKBOX", "Obere und untere Konfidenzgrenzen"},
        {"IDK_TCM_SCENARIOS_SAVETAB_UPPER_LOWER_CONF_LIMITS_CHECKBOX_KEY", KeyEvent.VK_K},
        {"IDS_TCM_SCENARIOS_SAVETAB_LOWER_ROOTNAME_LABEL", "Name des unteren Stamms:"},
        {"IDK_TCM_SCENARIOS_SAVETAB_LOWER_ROOTNAME_LABEL_KEY", KeyEvent.VK_U},
        {"IDS_TCM_SCENARIOS_SAVETAB_UPPER_ROOTNAME_LABEL", "Name des oberen Stamms:"},
        {"IDK_TCM_SCENARIOS_SAVETAB_UPPER_ROOTNAME_LABEL_KEY", KeyEvent.VK_O},
        {"IDS_TCM_SCENARIOS_SAVETAB_INDICATE_CASES_FORCASTS_CHECKBOX", "Gibt F\u00e4lle mit Vorhersagen an"},
        {"IDK_TCM_SCENARIOS_SAVETAB_INDICATE_CASES_FORCASTS_CHECKBOX_KEY", KeyEvent.VK_I},
        {"IDS_TCM_SCENARIOS_SAVETAB_INDICATE_CASES_FORCASTS_FIELD_NAME_LABEL", "Feldname:"},
        {"IDK_TCM_SCENARIOS_SAVETAB_INDICATE_CASES_FORCASTS_FIELD_NAME_LABEL_KEY", KeyEvent.VK_N},
        {"IDS_TCM_SCENARIOS_SAVETAB_DESTINATION_OPTIONS_GRPBX", "Ausgabe"},
        {"IDS_TCM_SCENARIOS_SAVETAB_SAVE_PREDICTIONS_TO_NEW_DATAFILE_RB", "Vorhersagen und transformierte Daten in neuer Datendatei speichern"},
        {"IDK_TCM_SCENARIOS_SAVETAB_SAVE_PREDICTIONS_TO_NEW_DATAFILE_RB_KEY", KeyEvent.VK_V},
        {"IDS_TCM_SCENARIOS_SAVETAB_A_NEW_SPSS_DATAFILE_RB", "Neue SPSS Statistics-Datendatei"},
        {"IDK_TCM_SCENARIOS_SAVETAB_A_NEW_SPSS_DATAFILE_RB_KEY", KeyEvent.VK_D},
        {"IDS_TCM_SCENARIOS_SAVETAB_A_NEW_SPSS_DATAFILE_FILE_LABEL", "Datei:"},
        {"IDK_TCM_SCENARIOS_SAVETAB_A_NEW_SPSS_DATAFILE_FILE_LABEL_KEY", KeyEvent.VK_I},
        {"IDS_TCM_SCENARIOS_SAVETAB_A_NEW_SPSS_DATAFILE_FILE_BROWSE_LABEL", "Durchsuchen..."},
        {"IDK_TCM_SCENARIOS_SAVETAB_A_NEW_SPSS_DATAFILE_FILE_BROWSE_LABEL_KEY", KeyEvent.VK_D},
        {"IDS_TCM_SCENARIOS_SAVETAB_A_NEW_DATASET_RB", "Neues Dataset"},
        {"IDK_TCM_SCENARIOS_SAVETAB_A_NEW_DATASET_RB_KEY", KeyEvent.VK_A},
        {"IDS_TCM_SCENARIOS_SAVETAB_A_NEW_DATASET_DATASETNAME_LABEL", "Datasetname:"},
        {"IDK_TCM_SCENARIOS_SAVETAB_A_NEW_DATASET_DATASETNAME_LABEL_KEY", KeyEvent.VK_T},
        {"IDS_TCM_SCENARIOS_SAVETAB_SAVE_PREDICTIONS_TO_ACTIVE_DATASET_RB", "Vorhersagen im aktiven Dataset speichern"},
        {"IDS_TCM_SCENARIOS_SAVETAB_SAVEAS_DATA_DIALOG_TITLE", "Daten speichern als"},
        {"IDS_TCM_SCENARIOS_SAVETAB_SAVEAS_DATA_FILE_FILTER", "SPSS Statistics (*.sav)"},
        {"IDS_TCM_SCENARIOS_SAVETAB_SAVEAS_DATA_FILE_FILTER_EXTN", ".sav"},
        {"IDS_TCM_SCENARIOS_SAVETAB_SAVEAS_MODEL_DIALOG_TITLE", "Daten speichern als"},
        {"IDS_TCM_SCENARIOS_SAVETAB_SAVEAS_MODEL_FILE_FILTER", "SPSS Statistics (*.sav)"},
        {"IDS_TCM_SCENARIOS_SAVETAB_SAVEAS_MODEL_FILE_FILTER_EXTN", ".sav"},
        {"IDS_TCM_SCENARIOS_SAVETAB_SAVEAS_DIALOG_TITLE", "Daten speichern als"},
        {"IDS_TCM_SCENARIOS_SAVETAB_SAVEAS_FILE_FILTER", "SPSS Statistics (*.sav)"},
        {"IDS_TCM_SCENARIOS_SAVETAB_SAVEAS_FILE_FILTER_EXTN", ".sav"},

        // ScenarioDefinitionDlg:
        {"IDS_TCM_SCENARIO_DEFINITION_DLG_TITLE", "Szenariodefinition"},
        {"IDS_TCM_SCENARIO_DEFINITION_ROOT_AND_TARGET_FIELDS_GRPBX", "Stamm- und Zielfelder"},
        {"IDS_TCM_SCENARIO_DEFINITION_FUNCTION_FIELD_LIST_LABEL", "Felder:"},
        {"IDK_TCM_SCENARIO_DEFINITION_FUNCTION_FIELD_LIST_LABEL_KEY", KeyEvent.VK_F},
        {"IDS_TCM_SCENARIO_DEFINITION_ROOT_FIELD_SRC_LABEL", "Stammfeld:"},
        {"IDK_TCM_SCENARIO_DEFINITION_ROOT_FIELD_SRC_LABEL_KEY", KeyEvent.VK_S},
        {"IDS_TCM_SCENARIO_DEFINITION_SPECIFY_AFFECTED_TARGETS_CHECKBOX_LABEL", "Betroffene Ziele angeben"},
        {"IDK_TCM_SCENARIO_DEFINITION_SPECIFY_AFFECTED_TARGETS_CHECKBOX_LABEL_KEY", KeyEvent.VK_B},
        {"IDS_TCM_SCENARIO_DEFINITION_SPECIFY_AFFECTED_TARGETS_NON_TARGET_ERROR", "Felder, die keine Ziele sind, k\u00f6nnen nicht in die Liste eingef\u00fcgt werden."},
        {"IDS_TCM_SCENARIO_DEFINITION_FIELDS_LIST_TARGET_FIELD_INFO_TEXT", "* Zielfeld"},
        {"IDS_TCM_SCENARIO_DEFINITION_ROOT_FIELD_SRC_LABEL", "Stammfeld:"},
        {"IDK_TCM_SCENARIO_DEFINITION_ROOT_FIELD_SRC_LABEL_KEY", KeyEvent.VK_S},
        {"IDS_TCM_SCENARIO_DEFINITION_AFFECTED_TARGETS_SRC_LABEL", "Betroffene Ziele:"},
        {"IDK_TCM_SCENARIO_DEFINITION_AFFECTED_TARGETS_SRC_LABEL_KEY", KeyEvent.VK_B},
        {"IDS_TCM_SCENARIO_DEFINITION_INFO_LABEL", "Standardm\u00e4\u00dfig werden betroffene Ziele bis zum aktuell definierten Maximalwert {0} automatisch bestimmt."},
        {"IDS_TCM_SCENARIO_DEFINITION_SCENARIO_DEFINITION_GRPBX", "Szenariodefinition"},
        {"IDS_TCM_SCENARIO_DEFINITION_SCENARIO_ID_LABEL", "Szenario-ID:"},
        {"IDK_TCM_SCENARIO_DEFINITION_SCENARIO_ID_LABEL_KEY", KeyEvent.VK_I},
        {"IDS_TCM_SCENARIO_DEFINITION_SCENARIO_ID_PREFIX_LABEL", "Szenario-ID-Pr\u00e4fix:"},
        {"IDK_TCM_SCENARIO_DEFINITION_SCENARIO_ID_PREFIX_LABEL_KEY", KeyEvent.VK_I},
        {"IDS_TCM_SCENARIO_DEFINITION_INFO_LABEL_2", "Szenariowerte werden nach der Aggregation oder Verteilung der urspr\u00fcnglichen Daten auf die f\u00fcr die Modellierung verwendeten Daten angewendet."},
        {"IDS_TCM_SCENARIO_DEFINITION_SPECIFY_SCENARIO_VALUES_RB", "Szenariowerte f\u00fcr Stammfeld angeben"},
        {"IDK_TCM_SCENARIO_DEFINITION_SPECIFY_SCENARIO_VALUES_RB_KEY", KeyEvent.VK_W},
        {"IDS_TCM_SCENARIO_DEFINITION_READ_BUTTON", "Lesen"},
        {"IDK_TCM_SCENARIO_DEFINITION_READ_BUTTON_KEY", KeyEvent.VK_E},
        {"IDS_TCM_SCENARIO_DEFINITION_READ_BUTTON_TOOLTIP", "Stammfeldwerte lesen"},
        {"IDS_TCM_SCENARIO_DEFINITION_READ_BUTTON_PROGRESS_BAR", "Stammfeldwerte werden gelesen"},
        {"IDS_TCM_SCENARIO_DEFINITION_FORECAST_BUTTON", "Vorhersagen"},
        {"IDK_TCM_SCENARIO_DEFINITION_FORECAST_BUTTON_KEY", KeyEvent.VK_E},
        {"IDS_TCM_SCENARIO_DEFINITION_FORECAST_BUTTON_TOOLTIP", "Stammfeldwerte vorhersagen"},
        {"IDS_TCM_SCENARIO_DEFINITION_FORECAST_BUTTON_PROGRESSBAR", "Stammfeldwerte werden vorhergesagt"},
        {"IDS_TCM_SCENARIO_DEFINITION_FORECAST_INFO_TEXT", "* Vorhergesagter Wert"},
        {"IDS_TCM_SCENARIO_DEFINITION_READ_FORECAST_BUTTON", "Lesen\\Vorhersagen"},
        {"IDK_TCM_SCENARIO_DEFINITION_READ_FORECAST_BUTTON_KEY", KeyEvent.VK_E},
        {"IDS_TCM_SCENARIO_DEFINITION_READ_FORECAST_BUTTON_TOOLTIP", "Stammfeldwerte lesen/vorhersagen"},
        {"IDS_TCM_SCENARIO_DEFINITION_READ_FORECAST_BUTTON_PROGRESSBAR", "Stammfeldwerte lesen/vorhersagen"},
        {"IDS_TCM_SCENARIO_DEFINITION_READ_FORECAST_BUTTON_PROGRESSBAR", "Stammfeldwerte lesen/vorhersagen"},
        {"IDS_TCM_SCENARIO_DEFINITION_DATE_COL", "Datum"},
        {"IDS_TCM_SCENARIO_DEFINITION_SCENARIO_VALUE_COL", "Szenariowert"},
        {"IDS_TCM_SCENARIO_DEFINITION_ROOT_FIELD_VALUE_COL", "Stammfeldwert"},
        {"IDS_TCM_SCENARIO_DEFINITION_INTERVAL_COL", "Intervall"},
        {"IDS_TCM_SCENARIO_DEFINITION_READ_FORECAST_TABLE_TEXT", "<Lesen/Vorhersagen>"},
        {"IDS_TCM_SCENARIO_DEFINITION_FORECAST_TABLE_TEXT", "<Vorhersagen>"},
        {"IDS_TCM_SCENARIO_DEFINITION_READ_TABLE_TEXT", "<Lesen>"},
        {"IDS_TCM_CASECOUNT_DISPLAY_LABEL", "Beobachtung"},

        // Expression Builder:
        {"IDS_TCM_SCENARIO_DEFINITION_SPECIFY_EXPRESSIONS_FOR_SCENARIO_VALUES_RB", "Ausdruck f\u00fcr Szenariowerte f\u00fcr Stammfeld angeben"},
        {"IDK_TCM_SCENARIO_DEFINITION_SPECIFY_EXPRESSIONS_FOR_SCENARIO_VALUES_RB_KEY", KeyEvent.VK_A},
        {"IDS_TCM_SCENARIO_DEFINITION_GROUP_SPECIFY_EXPRESSIONS_FOR_SCENARIO_VALUES_LABEL", "Ausdruck f\u00fcr Szenariowerte f\u00fcr Stammzeitreihe:"},
        {"IDK_TCM_SCENARIO_DEFINITION_GROUP_SPECIFY_EXPRESSIONS_FOR_SCENARIO_VALUES_LABEL_KEY", KeyEvent.VK_A},
        {"IDS_TCM_SCENARIO_DEFINITION_EXPRESSION_LABEL", "Ausdruck:"},
        {"IDK_TCM_SCENARIO_DEFINITION_EXPRESSION_LABEL_KEY", KeyEvent.VK_A},
        {"IDS_TCM_SCENARIO_DEFINITION_EXPRESSION_BUTTON_IMAGE", "exprbuilder.gif"},
        {"IDS_TCM_SCENARIO_DEFINITION_EXPRESSION_BUTTON_IMAGE_TOOLTIP", "Expression Builder starten"},
        // FunctionDialog:
        {"IDS_TCM_FUNCTION_DLG_TITLE", "Expression Builder f\u00fcr Szenariowerte"},
        {"IDS_TCM_FUNCTION_MULTI_DIM_INFO_TEXT", "Im Ausdruck verwendete Felder werden f\u00fcr das Set der f\u00fcr die Stammzeitreihe angegebenen Dimensionswerte ausgewertet."},
        {"IDS_TCM_FUNCTION_FIELD_LIST_LABEL", "Feld:"},
        {"IDK_TCM_FUNCTION_FIELD_LIST_LABEL_KEY", KeyEvent.VK_F},
        {"IDS_TCM_FUNCTION_EXPRESSIONS_AREA_LABEL", "Ausdruck:"},
        {"IDK_TCM_FUNCTION_EXPRESSIONS_AREA_LABEL_KEY", KeyEvent.VK_A},
        {"IDS_TCM_FUNCTION_GROUP_LABEL", "Funktionsgruppe:"},
        {"IDK_TCM_FUNCTION_GROUP_LABEL_KEY", KeyEvent.VK_G},
        {"IDS_TCM_FUNCTIONS_LABEL", "Funktionen:"},
        {"IDK_TCM_FUNCTIONS_LABEL_KEY", KeyEvent.VK_U},

        {"IDS_TCM_SCENARIO_SELECT_DIM_VALUE_TOOTLIP", "Dimensionswerte ausw\u00e4hlen"},

        // Multi Dim Scenarios dialogs:
        {"IDS_TCM_SCENARIO_GROUP_DEFINITION_DLG_TITLE", "Szenariogruppendefinition"},
        {"IDS_TCM_MULTI_DIM_SCENARIOS_TAB_INDIVIDUAL_SCENARIOS_GRPBX_TEXT", "Einzelne Szenarios:"},
        {"IDS_TCM_MULTI_DIM_SCENARIOS_TAB_INDIVIDUAL_SCENARIOS_ADD_SCENARIO_BUTTON", "Szenario hinzuf\u00fcgen"},
        {"IDK_TCM_MULTI_DIM_SCENARIOS_TAB_INDIVIDUAL_SCENARIOS_ADD_SCENARIO_BUTTON_KEY", KeyEvent.VK_Z},
        {"IDS_TCM_MULTI_DIM_SCENARIOS_TAB_INDIVIDUAL_SCENARIOS_EDIT_SCENARIO_BUTTON", "Szenario bearbeiten"},
        {"IDK_TCM_MULTI_DIM_SCENARIOS_TAB_INDIVIDUAL_SCENARIOS_EDIT_SCENARIO_BUTTON_KEY", KeyEvent.VK_E},
        {
            "IDS_TCM_MULTI_DIM_SCENARIOS_TAB_INDIVIDUAL_SCENARIOS_TABLE_INFO_TEXT",
            "Mithilfe eines einzelnen Szenarios k\u00f6nnen Sie ein Szenario f\u00fcr eine Stammmetrik und ein einzelnes Set von Dimensionswerten erstellen."
        },
        {"IDS_TCM_MULTI_DIM_SCENARIOS_TAB_INDIVIDUAL_SCENARIOS_TABLE_SCENARIO_ID_COL", "Szenario-ID"},
        {"IDS_TCM_MULTI_DIM_SCENARIOS_TAB_INDIVIDUAL_SCENARIOS_TABLE_ROOT_METRIC_COL", "Stammmetrik"},
        {"IDS_TCM_MULTI_DIM_SCENARIOS_TAB_INDIVIDUAL_SCENARIOS_TABLE_SCENARIO_VALUES_COL", "Szenariowerte"},
        // Errors:
        {"IDS_TCM_MULTI_DIM_SCENARIO_AT_LEAST_ONE_SCENARIO_MUST_BE_DEFINED_ERROR_MESSAGE", "Mindestens ein Szenario oder eine Szenariogruppe muss definiert sein"},
        {"IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_SCENARIO_ID_ALREADY_IN_USE_ERROR_MESSAGE", "Das Szenario-ID-Pr\u00e4fix {0} wird bereits verwendet."},
        {"IDS_TCM_MULTI_DIM_SCENARIOS_TAB_INDIVIDUAL_SCENARIOS_GRPBX_TEXT", "Einzelne Szenarios:"},
        // Multi Dim Scenarios dialog - scenario group tab:
        {"IDS_TCM_MULTI_DIM_SCENARIOS_TAB_GROUP_SCENARIOS_GRPBX_TEXT", "Szenariogruppen:"},
        {"IDS_TCM_MULTI_DIM_SCENARIOS_TAB_GROUP_SCENARIOS_ADD_SCENARIO_BUTTON", "Szenariogruppe hinzuf\u00fcgen"},
        {"IDK_TCM_MULTI_DIM_SCENARIOS_TAB_GROUP_SCENARIOS_ADD_SCENARIO_BUTTON_KEY", KeyEvent.VK_Z},
        {"IDS_TCM_MULTI_DIM_SCENARIOS_TAB_GROUP_SCENARIOS_EDIT_SCENARIO_BUTTON", "Szenariogruppe bearbeiten"},
        {"IDK_TCM_MULTI_DIM_SCENARIOS_TAB_GROUP_SCENARIOS_EDIT_SCENARIO_BUTTON_KEY", KeyEvent.VK_T},
        {"IDS_TCM_MULTI_DIM_SCENARIOS_TAB_GROUP_SCENARIOS_TABLE_SCENARIO_ID_PREFIXCOL", "Szenario-ID-Pr\u00e4fix"},
        {"IDS_TCM_MULTI_DIM_SCENARIOS_TAB_GROUP_SCENARIOS_TABLE_SCENARIO_COUNT_COL", "Anzahl der Szenarios"},
        {"IDS_TCM_MULTI_DIM_SCENARIOS_TAB_GROUP_SCENARIOS_TABLE_ROOT_METRIC_COL", "Stammmetrik"},
        {"IDS_TCM_MULTI_DIM_SCENARIOS_TAB_GROUP_SCENARIOS_TABLE_EXPRESSION_COL", "Ausdruck"},
        {
            "IDS_TCM_MULTI_DIM_SCENARIOS_TAB_GROUP_SCENARIOS_TABLE_INFO_TEXT",
            "Mithilfe einer Szenariogruppe k\u00f6nnen Sie eine Gruppe von Szenarios von einer Stammmetrik und mehrere Sets von Dimensionswerten erstellen. Jedes Szenario in einer Gruppe wird unabh\u00e4ngig ausgef\u00fchrt. "
        },
        {
            "IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_ROOT_SERIES_AND_AFFECTED_TARGETS_SERIES_GRPBX",
            "Stammzeitreihe und betroffene Zielzeitreihe"
        },

        {"IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_SCENARIO_DEFINITION_GRPBX", "Szenariogruppendefinition"},
        {"IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_ROOT_SERIES_TABLE_LABEL", "Stammzeitreihe:"},
        {"IDK_TCM_MULTI_DIM_SCENARIO_DEFINITION_ROOT_SERIES_TABLE_LABEL_KEY", KeyEvent.VK_S},
        {"IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_TARGET_SERIES_TABLE_LABEL", "Zielzeitreihe:"},
        {"IDK_TCM_MULTI_DIM_SCENARIO_DEFINITION_TARGET_SERIES_TABLE_LABEL_KEY", KeyEvent.VK_T},
        {"IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_SPECIFY_AFFECTED_TARGET_SERIES_CHECK", "Betroffene Zielzeitreihe angeben"},
        {"IDK_TCM_MULTI_DIM_SCENARIO_DEFINITION_SPECIFY_AFFECTED_TARGET_SERIES_CHECK_KEY", KeyEvent.VK_Z},
        {"IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_SPECIFY_AFFECTED_TARGET_SERIES_INFO_TEXT", "Standardm\u00e4\u00dfig werden betroffene Zielzeitreihen bis zum aktuell definierten Maximalwert {0} automatisch bestimmt."},
        {"IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_GROUP_INFO_TEXT", "Geben Sie die Stammmetrik und Dimensionskombinationen an, die das Set der Stammzeitreihen definieren. F\u00fcr jede Stammzeitreihe wird ein einzelnes Szenario ausgef\u00fchrt."},
        {"IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_GROUP_EXPRESSION_INFO_TEXT", "Der Ausdruck wird auf alle Stammzeitreihen angewendet, die von der Stammmetrik und den angegebenen Dimensionskombinationen definiert sind."},
        {"IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_SCENARIO_ID_LABEL", "Szenario-ID"},
        {"IDK_TCM_MULTI_DIM_SCENARIO_DEFINITION_SCENARIO_ID_LABEL_KEY", KeyEvent.VK_I},
        {"IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_SPECIFY_SCENARIO_VALUES_RB", "Szenariowerte f\u00fcr Stammzeitreihen angeben"},
        {"IDK_TCM_MULTI_DIM_SCENARIO_DEFINITION_SPECIFY_SCENARIO_VALUES_RB_KEY", KeyEvent.VK_W},
        {"IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_READ_BUTTON", "Lesen"},
        {"IDK_TCM_MULTI_DIM_SCENARIO_DEFINITION_READ_BUTTON_KEY", KeyEvent.VK_E},
        {"IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_FORECAST_BUTTON", "Vorhersagen"},
        {"IDK_TCM_MULTI_DIM_SCENARIO_DEFINITION_FORECAST_BUTTON_KEY", KeyEvent.VK_E},
        {"IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_FORECAST_INFO_TEXT", "* Vorhergesagter Wert"},
        {"IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_READ_FORECAST_BUTTON", "Lesen\\Vorhersagen"},
        {"IDK_TCM_MULTI_DIM_SCENARIO_DEFINITION_READ_FORECAST_BUTTON_KEY", KeyEvent.VK_E},
        {"IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_DATE_COL", "Datum"},
        {"IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_SCENARIO_VALUE_COL", "Szenariowert"},
        {"IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_ROOT_SERIES_VALUE_COL", "Stammzeitreihenwert"},
        {"IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_INTERVAL_COL", "Intervall"},
        {"IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_READ_FORECAST_TABLE_TEXT", "<Lesen/Vorhersagen>"},
        {"IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_FORECAST_TABLE_TEXT", "<Vorhersagen>"},
        {"IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_READ_TABLE_TEXT", "<Lesen>"},
        {"IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_READ_UNIQUE_CASE_ERROR", "F\u00fcr die ausgew\u00e4hlte Zeitreihe sind keine Vorhersagen verf\u00fcgbar."},
        {
            "IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_SPECIFY_EXPRESSIONS_FOR_SCENARIO_VALUES_RB",
            "Ausdruck f\u00fcr Szenariowerte f\u00fcr Stammzeitreihen angeben"
        },
        {"IDK_TCM_MULTI_DIM_SCENARIO_DEFINITION_SPECIFY_EXPRESSIONS_FOR_SCENARIO_VALUES_RB_KEY", KeyEvent.VK_A},
        {"IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_EXPRESSION_LABEL", "Ausdruck:"},
        {"IDK_TCM_MULTI_DIM_SCENARIO_DEFINITION_EXPRESSION_LABEL_KEY", KeyEvent.VK_A},
        {"IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_EXPRESSION_BUTTON_IMAGE", "exprbuilder.gif"},
        {"IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_EXPRESSION_BUTTON_IMAGE_TOOLTIP", "Expression Builder starten"},
        {"IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_SELECT_ROOT_METRIC_DLG_TITLE", "Stammmetrik ausw\u00e4hlen"},
        {"IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_ADD_TARGET_METRIC_ENTRIES_DLG_TITLE", "Zielmetrikeintr\u00e4ge hinzuf\u00fcgen"},
        {"IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_TARGET_ANY_DIM_VALUE", "<Jeder {0}>"},
        {"IDS_TCM_MULTI_DIM_SCENARIO_DEFINITION_TARGET_ALL_VALUES", "Alle Werte"},
        {"IDS_TCM_SCENARIO_MULTI_SELECT_ROOT_METRIC_CHOOSER_BUTTON_IMAGE", "fieldChooser.gif"},
        {"IDS_TCM_SCENARIO_MULTI_SELECT_ROOT_METRIC_CHOOSER_BUTTON_IMAGE_TOOLTIP", "Stammmetrik ausw\u00e4hlen"},
        {"IDS_TCM_FORCASTING_MULTI_ADD_TARGET_METRIC_CHOOSER_BUTTON_IMAGE", "fieldChooser.gif"},
        {"IDS_TCM_FORCASTING_MULTI_ADD_TARGET_METRIC_CHOOSER_BUTTON_IMAGE_TOOLTIP", "Zielmetrikeintr\u00e4ge hinzuf\u00fcgen"},

        // time interval descriptions:
        {"TCM_INPUT_TIME_INTERVAL_IRREGULAR", "Unregelm\u00e4\u00dfig"},
        {"TCM_INPUT_TIME_INTERVAL_CYCLIC_PERIOD", "Perioden"},
        {"TCM_INPUT_TIME_INTERVAL_YEAR", "Jahre"},
        {"TCM_INPUT_TIME_INTERVAL_QUARTER", "Quartale"},
        {"TCM_INPUT_TIME_INTERVAL_MONTH", "Monate"},
        {"TCM_INPUT_TIME_INTERVAL_WEEK", "Wochen"},
        {"TCM_INPUT_TIME_INTERVAL_DAY", "Tage"},
        {"TCM_INPUT_TIME_INTERVAL_HOUR", "Stunden"},
        {"TCM_INPUT_TIME_INTERVAL_MINUTE", "Minuten"},
        {"TCM_INPUT_TIME_INTERVAL_SECONDS", "Sekunden"},

        //Icons for Set Filter
        {"IDS_TCM_SET_FILTER_ORDER_ASC_IMAGE", "ascending.png"},
        {"IDS_TCM_SET_FILTER_ORDER_DESC_IMAGE", "descending.png"},
        {"IDS_TCM_SET_FILTER_BUTTON_IMAGE", "filter.gif"},
        {"IDS_TCM_SET_FILTER_BUTTON_IMAGE_TOOLTIP", "Filter displayed values"},

        {"IDS_TCM_DIMENSION_COLHEADER_IMAGE", "icon_dimension.png"},};

    /**
     * Returns the static array itself, not a copy. The final modifier only fixes the field's
     * reference; the rows and their elements can still be changed in place. Any caller that writes
     * into the result therefore changes it for every instance of this class.
     */
    public Object[][] getContents() {
        // Each row is a pair: element 0 is the key and element 1 is the value. For IDS_ keys the
        // value is usually a String. IDK_ keys, plus IDS_TCM_MODEL_DONT_SHOW_DIALOG_MNEUMONIC,
        // hold a KeyEvent VK_ int boxed to an Integer, so a caller must read these as Integer, not
        // String. The two XML_FILE rows hold a String[]. Inside the strings, \n\n gives a blank
        // line before the next sentence, and \\ gives a single backslash, as in Datum\Uhrzeit.
        return contents;
    }

}
