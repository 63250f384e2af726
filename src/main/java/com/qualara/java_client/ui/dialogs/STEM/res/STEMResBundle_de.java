/*
 * Supplies German texts for a multi-step geospatial modelling wizard as a ListResourceBundle. One
 * static two-column table pairs each lookup key with a value, which is a display string, an int
 * code, an image file name or a String array of list, header and file-filter entries.
 * ResourceBundle reads the table through getContents on the first key request and answers later
 * lookups from that result, falling back to the parent bundle for keys the table lacks. Two static
 * helpers need no bundle instance: one gives the classpath folder for the image files named in the
 * table, the other the base name that locale lookup starts from.
 */
package com.qualara.java_client.ui.dialogs.STEM.res;

import java.util.ListResourceBundle;

 /**
  * The _de suffix ties this class to German locales under ResourceBundle's naming convention.
  * getBundle, given the base name and a German locale, loads it by reflection through the public
  * no-argument constructor the compiler supplies. Values come back as Object, so pick the accessor
  * by row type: getString for text, getStringArray for array rows, getObject cast to Integer for
  * int rows. Calling getString on an Integer or String[] row throws ClassCastException. Text rows
  * with %s markers, such as IDS_STEM_OUT_OF_RANGE_VALUE with two, need that many arguments in
  * String.format, or it throws MissingFormatArgumentException.
  */
 public class STEMResBundle_de extends ListResourceBundle
{
  //~ Static fields/initializers ---------------------------------------------------------------------------------------
   private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/STEM/res/images/";

  //~ Methods ----------------------------------------------------------------------------------------------------------

    public static String getImageFolder() 
    {
        // Returns a slash-separated, classpath-relative folder that ends in a slash, so a file
        // name from the table can be appended as is. Adding wizardLogo.png, the value of
        // IDS_STEM_STEP_ONE_IMAGE, gives
        // com/qualara/java_client/ui/dialogs/STEM/res/images/wizardLogo.png. It is static, so it
        // needs no bundle instance and is the same whatever locale was chosen. The form with no
        // leading slash is the one ClassLoader.getResource expects; Class.getResource would read
        // it relative to the calling class's package.
        return IMAGES_DIR;
    }
  
  /**
   * Gives the dotted base name that ResourceBundle.getBundle takes, without any locale suffix. For
   * a German locale getBundle appends _de and finds this class. A key missing here is then looked
   * up in the bundle loaded for the bare base name, when such a bundle exists. If no class or
   * properties file matches this base name for any candidate locale, getBundle throws
   * MissingResourceException. So the string must keep matching the package and class names in use.
   */
  public static String getDefaultResourceBundleName() 
  {
        // The name is a literal rather than derived from the class, so moving or renaming the
        // package leaves it unchanged until it is edited by hand.
        return "com.qualara.java_client.ui.dialogs.STEM.res.STEMResBundle";
  }
  
  /**
   * Returns an array of name/value array pairs.
   * @return array of name/value array pairs
   */
  public Object[][] getContents()
    {
    // ListResourceBundle calls this once per bundle instance, on the first lookup, and copies the
    // rows into its own key map; later lookups read only that map. The array handed back is the
    // shared static field itself, not a copy, so writing into it changes what bundle instances
    // loaded afterwards see. Each row needs a non-null String key at index 0 and a non-null value
    // at index 1. A null in either throws NullPointerException during that first load.
    return contents;
    }

  /**
   * Each IDK_ row holds an int literal, autoboxed to Integer, equal to the character code of the
   * letter in its trailing comment; for example, 75 is 'K'. Paired filter and extension arrays
   * list entries in the same order, so the same index matches across them. In the fields-tab pair,
   * index 1 is (*.dbf) in one array and .dbf in the other. A key listed twice resolves to its
   * later row, because rows enter the lookup map in array order.
   * IDK_STEM_STEP_SEVEN_SAVE_PMML_FILED_KEY appears with 83 and later with 90, so lookups return
   * 90.
   */
  static private final Object[][] contents =
    {
     // begin localization

    {"IDS_STEM_DATA_PREP_TITLE",                  "Karten f\u00fcr r\u00e4umliche und temporale Modellierung vorbereiten"},

    {"IDS_STEM_MAPS_TAB_TITLE",                   "Karten"},
    {"IDS_STEM_FIELDS_TAB_TITLE",                 "Felder"},
    {"IDS_STEMP_SETTTINGS_TAB_TITLE",             "Einstellungen"},
    
    //Maps tabs
    {"IDS_STEM_MAPS_MAP_TABLE_LABEL",             "Karten:"},
    {"IDK_STEM_MAPS_MAP_TABLE_LABEL_KEY",         75},//K
    {"IDS_STEM_MAPS_MAP_TABLE_HEADER_ARRARY", new String[] {"Kartenname", "Attribute", "Kommentare"}},
    
    //Fields tab
    {"IDS_STEM_FIELDS_DATA_TABLE_LABEL",                  "Felder in"},
    {"IDK_STEM_FIELDS_DATA_TABLE_LABEL_KEY",               70},//F
    {"IDS_STEM_FIELDS_DATA_TABLE_HEADER_ARRARY",           new String[] {"Beibehalten", "Felder", "Werte"}},
    
    
    {"IDS_STEM_FIELDS_DATA_FILE_FILTER_ARRY",             new String[] { "(*.csv)", "(*.dbf)", "(*.proj)", "(*.sav)" }},
    {"IDS_STEM_FIELDS_DATA_FILE_EXT_ARRY",                new String[] {".csv", ".dbf", ".proj", ".sav"}},
    {"IDS_STEM_FIELDS_OPEN_DATA_FILE_TITLE",              "Datenattributdatei \u00f6ffnen"},

    //Wizard dialog
    {"IDS_STEM_WIZARD_DLG_TITLE",                  "STEM-Assistent"},

    //Step 1
    {"IDS_STEM_STEP_ONE_TITLE",                    "Geomodellierungsassistent"},
    {"IDS_STEM_STEP_ONE_INFO",                     "Willkommen beim Geomodellierungsassistenten \n\nMit diesem Assistenten k\u00f6nnen Sie Modelle erstellen, die geor\u00e4umliche Informationen (Karten) in Assoziations- und Zeitreihenmodelle einbinden."},
    {"IDS_STEM_STEP_ONE_IMAGE",                    "wizardLogo.png"},
    {"IDS_STEM_STEP_ONE_WHAT_TO_DO",               "Wie m\u00f6chten Sie vorgehen?"},
    {"IDS_STEM_STEP_ONE_CREATE_RULE_BUTTON_LABEL", "Assoziationen auf der Basis von Ereignis- und Geodaten suchen (Geoassoziationsregeln)"},
    {"IDK_STEM_STEP_ONE_CREATE_RULE_BUTTON_LABEL_KEY",     82},//R
    {"IDS_STEM_STEP_ONE_MAKE_PREDICTION_BUTTON_LABEL",     "Zeitreihenmodell mit Geodaten erstellen (r\u00e4umlich-temporale Vorhersage)"},
    {"IDK_STEM_STEP_ONE_MAKE_PREDICTION_BUTTON_LABEL_KEY", 80},//P
    {"IDS_STEM_STEP_ONE_SCORE_BUTTON_LABEL",               "Scoring oder Vorhersage mit einer vorhandenen Geomodelldatei durchf\u00fchren"},
    {"IDK_STEM_STEP_ONE_SCORE_BUTTON_LABEL_KEY",           68},//D
    {"IDS_STEM_STEP_ONE_NOT_USE_MAP_CHECK",                "Im Modell keine separate Karte verwenden (in den Daten nur Koordinatenfelder verwenden)"},
    {"IDK_STEM_STEP_ONE_NOT_USE_MAP_CHECK_KEY",            68},//D
    {"IDS_STEM_STEP_ONE_SCORE_PATH_LABEL",                 "Datei:"},
    {"IDK_STEM_STEP_ONE_SCORE_PATH_LABEL_KEY",             68},//D
    {"IDS_STEM_STEP_ONE_SCORE_BUTTON",                     "Durchsuchen"},
    {"IDK_STEM_STEP_ONE_SCORE_BUTTON_KEY",                 82},//R
    {"IDS_STEM_STEP_ONE_XML_FILE_FILTER_ARRY",             new String[] { "Extensible Markup Language (*.xml)", "Extensible Markup Language (*.pmml)", "Komprimierte Datei (*.zip)"}},
    {"IDS_STEM_STEP_ONE_XML_FILE_EXT_ARRY",                new String[] {".xml", ".pmml", ".zip"}},
 
    //Step 2
    {"IDS_STEM_STEP_TWO_TITLE",                    "STEM 2 - GSAR-Felder"},
    {"IDS_STEM_STEP_TWO_INFOR_TEXT",               "Weisen Sie die Felder aus den Datenquellen im Assoziationsmodell zu.  " +
                                                   "Die Bedingung entspricht einem vordefinierten Wert oder der Eingabe einer Regel.  " +
                                                   "Die Vorhersage ist das Ergebnis oder die erwartete Folge der Regel."},
    {"IDS_STEM_STEP_TWO_EVENT_DATA_INFOR_TEXT",    "Die Ereignisdaten befinden sich im aktiven Dataset. " +
                                                   "Jeder Datensatz in den Ereignisdaten stellt ein Ereignis oder einen Fall dar."},
    {"IDS_STEM_STEP_TWO_PREDEFINED_CHECK",         "Vordefinierte Rollen verwenden"},
    {"IDK_STEM_STEP_TWO_PREDEFINED_CHECK_KEY",             86},//V
    {"IDS_STEM_STEP_TWO_DATA_SOURCE_COMBO",        "Datenquellen"},
    {"IDK_STEM_STEP_TWO_DATA_SOURCE_COMBO_KEY",            68},//D
    {"IDS_STEM_STEP_TWO_DATA_SOURCE_COMBO_ARRY",   new String[] {"Alle Datenquellen", "Ereignisdaten"}},
    {"IDS_STEM_STEP_TWO_DATA_SOURCE_STP_COMBO_ARRY",new String[] {"Alle Datenquellen", "Punktdichte"}},
    
    {"IDS_STEM_STEP_TWO_EVENT_DATA_TAB",           "Ereignisdaten"},
    {"IDK_STEM_STEP_TWO_EVENT_DATA_TAB_KEY",               69},//E
    {"IDS_STEM_STEP_TWO_GTT_CHECK",                "Dieses Dataset ist eine GTT"},
    {"IDK_STEM_STEP_TWO_GTT_CHECK_KEY",                    71},//G
    {"IDS_STEM_STEP_TWO_SOURCE_LIST",              "Felder:"},
    {"IDK_STEM_STEP_TWO_SOURCE_LIST_KEY",                  70},//F
    {"IDS_STEM_STEP_TWO_BOTH_LIST",                "Beides (Bedingung und Vorhersage):"},
    {"IDK_STEM_STEP_TWO_BOTH_LIST_KEY",                    66},//B
    {"IDS_STEM_STEP_TWO_CONSEQUENT_LIST",          "Nur Bedingung:"},
    {"IDK_STEM_STEP_TWO_CONSEQUENT_LIST_KEY",              78},//N
    {"IDS_STEM_STEP_TWO_ANTECEDENT_LIST",          "Nur Vorhersage:"},
    {"IDK_STEM_STEP_TWO_ANTECEDENT_LIST_KEY",              86},//V
    {"IDS_STEM_STEP_TWO_PREDEFINED_ROLE",          "Vordefinierte Rollen verwenden"},
    {"IDK_STEM_STEP_TWO_PREDEFINED_ROLE_KEY",              68},//D
    {"IDS_STEM_STEP_TWO_CUSTOM_ROLE",              "Benutzerdefinierte Rollen verwenden"},
    {"IDK_STEM_STEP_TWO_CUSTOM_ROLE_KEY",                  82},//R
    
    //STP define roles
    {"IDS_STEM_STP_DEFINE_ROLE_INFOR_TEXT",        "Weisen Sie die Felder aus den Datenquellen im Zeitreihenmodell zu.  " +
                                                   "Sie m\u00fcssen f\u00fcr jede Datenquelle im Modell ein Zeitfeld zuweisen."},
    {"IDS_STEM_STP_DEFINE_ROLE_TARGET_LIST",       "Ziel:"},
    {"IDK_STEM_STP_DEFINE_ROLE_TARGET_LIST_KEY",           90},//Z
    {"IDS_STEM_STP_DEFINE_ROLE_PREDICTOR_LIST",    "Pr\u00e4diktoren:"},
    {"IDK_STEM_STP_DEFINE_ROLE_PREDICTOR_LIST_KEY",        80},//P
    
    {"IDS_STEM_STP_DEFINE_ROLE_TIME_PANEL_TITLE",  "Zeitfelder"},
    {"IDS_STEM_STP_DEFINE_ROLE_TIME_LIST",         "Zeitfelder:"},
    {"IDK_STEM_STP_DEFINE_ROLE_TIME_LIST_KEY",             73},//I
    {"IDS_STEM_STP_DEFINE_ROLE_TIME_INFOR_TEXT",   "Zeitfelder aus verschiedenen Quellen m\u00fcssen dasselbe Intervall darstellen."},
    {"IDS_STEM_STP_DEFINE_ROLE_TIME_STAMP_RADIO",  "Zeitmarkendaten"},
    {"IDK_STEM_STP_DEFINE_ROLE_TIME_STAMP_RADIO_KEY",      90},//Z
    {"IDS_STEM_STP_DEFINE_ROLE_CYCLIC_PERIOD_RADIO","Zyklische Perioden"},
    {"IDK_STEM_STP_DEFINE_ROLE_CYCLIC_PERIOD_RADIO_KEY",   89},//Y

    //Step 3
    {"IDS_STEM_STEP_THREE_TITLE",                  "STEM 3 - Karten ausw\u00e4hlen"},
    {"IDS_STEM_STEP_THREE_INFOR_TEXT_1",           "F\u00fcgen Sie dem Modell Karten hinzu."},
    {"IDS_STEM_STEP_THREE_INFOR_TEXT_2",           "Die Karten m\u00fcssen als Shapefile (shp) vorliegen und \u00fcber eine zugeordnete Datenbankdatei (dbf- Database File) verf\u00fcgen.  " +
                                                   "Wenn die Geodaten in die Daten eingebettet sind oder wenn Sie im Modell keine Geodaten verwenden wollen, k\u00f6nnen Sie das Hinzuf\u00fcgen von Karten \u00fcberspringen.  " +
                                                   "(Der Beziehungswert wird nur bei Assoziationsmodellen verwendet.)"},
    {"IDS_STEM_STEP_THREE_LOAD_MAP_SPEC_BUTTON",   "Kartenspezifikation laden"},
    {"IDK_STEM_STEP_THREE_LOAD_MAP_SPEC_BUTTON_KEY",       76},//L
    {"IDS_STEM_MAP_SPEC_STEM_PLAN_FILE_FILTER",    "SPSS-Kartenspezifikationsdatei (*.mplan)"},
    {"IDS_STEM_MAP_SPEC_STEM_PLAN_FILE_FILTER_EXTN","" +
            "" +
            "" +
            "" +
            "" +
            "" +
            "" +
            "" +
            "" +
            "" +
            "" +
            '.'+'m'+'p'+'l'+'a'+'n'+""},
    {"IDS_STEM_MAP_SPEC_STEM_PLAN_FILE_TITLE",     "Kartenspezifikationsdatei \u00f6ffnen"},
    {"IDS_STEM_XML_FILE_FILTER",                   "Komprimierte Datei (*.zip)"},
    {"IDS_STEM_XML_FILE_FILTER_EXT",               ".zip"},
    {"IDS_STEM_XML_FILE_CHHOOSER_TITLE",           "Modelldatei angeben"},
    
    {"IDS_STEM_SHP_FILE_INFO",                     "F\u00fcr eine Karte ist sowohl eine .shp- als auch eine .dbf-Datei erforderlich.  " +
                                                   "Diese Dateien m\u00fcssen denselben Stammnamen haben und sich in demselben Ordner oder in derselben ZIP-Datei befinden."},

    {"IDS_STEM_LOAD_MAP_PROGRESS_DLG_TEXT",        "Vorschaukarte wird geladen..."},
    {"IDS_STEM_MAPS_MAP_TABLE_LABEL",              "Karten:"},
    {"IDK_STEM_MAPS_MAP_TABLE_LABEL_KEY",          75},//K
    {"IDS_STEM_STEP_THREE_MAP_TABLE_HEADER_ARRARY",new String[] {"Karte", "Beziehung"}},

    {"IDS_STEM_MAPS_ADD_FILE_BUTTON_LABEL",        "Kartendatei hinzuf\u00fcgen"},
    {"IDK_STEM_MAPS_ADD_FILE_BUTTON_LABEL_KEY",    65},//A
    {"IDS_STEM_MAPS_ADD_SERVICE_BUTTON_LABEL",     "Service hinzuf\u00fcgen"},
    {"IDK_STEM_MAPS_ADD_SERVICE_BUTTON_LABEL_KEY", 83},//S
    {"IDS_STEM_MAPS_RELATION_BUTTON_LABEL",        "Beziehung"},
    {"IDK_STEM_MAPS_RELATION_BUTTON_LABEL_KEY",    66},//B
    {"IDS_STEM_STEP_THREE_MAP_RELATIONSHIP_ARRARY",new String[]{"In", "Nahe", "Enth\u00e4lt", "Kreuz", "\u00dcberschneidung", "N\u00f6rdlich von", "S\u00fcdlich von", "\u00d6stlich von", "Westlich von"}},

    {"IDS_STEM_MAPS_UP_BUTTON_LABEL",               "Nach oben"},
    {"IDK_STEM_MAPS_UP_BUTTON_LABEL_KEY",           79},//O
    {"IDS_STEM_MAPS_DOWN_BUTTON_LABEL",             "Nach unten"},
    {"IDK_STEM_MAPS_DOWN_BUTTON_LABEL_KEY",         85},//U
    {"IDS_STEM_MAPS_DELETE_BUTTON_LABEL",           "Entfernen"},
    {"IDK_STEM_MAPS_DELETE_BUTTON_LABEL_KEY",       69},//E
    {"IDS_STEM_MAPS_PREVIEW_ALL_BUTTON_LABEL",      "Vorschau f\u00fcr alle anzeigen"},
    {"IDK_STEM_MAPS_PREVIEW_ALL_BUTTON_LABEL_KEY",  65},//A
    {"IDS_STEM_MAPS_PREVIEW_PANEL_LABEL",           "Vorschau"},
    {"IDK_STEM_MAPS_PREVIEW_PANEL_LABEL_KEY",       86},//V
    
    {"IDS_STEM_MAPS_SHP_FILE_FILTER_ARRY",          new String[]{"ESRI (*.shp)", "Komprimierte Datei (*.zip)"}},
    {"IDS_STEM_MAPS_SHP_FILE_EXT_ARRY",             new String[]{".shp", ".zip"}},
    {"IDS_STEM_MAPS_OPEN_SHP_FILE_TITLE",           "Shapefile \u00f6ffnen"},

    //Merge event data source
    {"IDS_STEM_STEP_MERGE_EVENT_INFOR_TEXT1",      "Ereignisdatenfelder definieren\n\n" +
                                                   "Alle als Ereignisdaten definierten Datenquellen werden f\u00fcr das Definieren von Rollen in einer einzelnen Datenquelle zusammengef\u00fchrt.  " +
                                                   "Mit den Steuerelementen unten k\u00f6nnen Sie die Felder ausw\u00e4hlen, die in der zusammengef\u00fchrten Datenquelle enthalten sein sollen. "},
    {"IDS_STEM_STEP_MERGE_EVENT_INFOR_TEXT2",      "Felder werden automatisch nach ihrem Namen abgeglichen, gemeinsame Felder m\u00fcssen denselben Typ und dasselbe Messniveau aufweisen."},
    {"IDS_STEM_FIELDS_MERGE_EVENT_KEEP_BUTTON_LABEL","Alle beibehalten"},
    {"IDK_STEM_FIELDS_MERGE_EVENT_KEEP_BUTTON_LABEL_KEY",66},//B
    {"IDS_STEM_FIELDS_MERGE_EVENT_EXCLUDE_BUTTON_LABEL","Alle ausschlie\u00dfen"},
    {"IDK_STEM_FIELDS_MERGE_EVENT_EXCLUDE_BUTTON_LABEL_KEY",65},//A
    {"IDS_STEM_FIELDS_MERGE_EVENT_FILTER_LABEL",    "Filter"},
    {"IDK_STEM_FIELDS_MERGE_EVENT_FILTER_LABEL_KEY",70},//F
    {"IDS_STEM_FIELDS_MERGE_EVENT_FILTER_VALUE_COMMON",  "Nur gemeinsame Felder"},
    {"IDS_STEM_FIELDS_MERGE_EVENT_FILTER_VALUE_ALL",  "Alle Datenquellen"},
    {"IDS_STEM_FIELDS_MERGE_EVENT_TABLE_HEADER_ARRARY",new String[] {"Datenquellen", "Feld", "Typ", "Messung", "Beibehalten"}},
    {"IDS_STEM_FIELDS_MERGE_EVENT_TABLE_LABEL",      "Verf\u00fcgbare Felder"},
    {"IDK_STEM_FIELDS_MERGE_EVENT_TABLE_LABEL_KEY",  65},//A
    {"IDS_STEM_FIELDS_MERGE_EVENT_TYPE_STRING",      "Zeichenfolge"},
    {"IDS_STEM_FIELDS_MERGE_EVENT_TYPE_NUMERIC",     "Numerisch"},

    //Step 4 - GSAR context variables
    {"IDS_STEM_STEP_FOUR_TITLE",                   "STEM 4 - Kontextdaten hinzuf\u00fcgen"},
    {"IDS_STEM_STEM_HELP_INFOR_TEXT",              "Datenquellen\n\nDatasets zum Modell hinzuf\u00fcgen.  " +
                                                   "Das aktive Dataset und Daten aus gegebenenfalls vorhandenen Landkartendateien werden der Liste unten automatisch hinzugef\u00fcgt.  Sie m\u00fcssen der Liste au\u00dferdem alle offenen Datasets oder Datendateien hinzuf\u00fcgen.  " +
                                                   "Alle Datenquellen m\u00fcssen den Karten \u00fcber Koordinaten oder Schl\u00fcssel zugeordnet werden."},
    {"IDS_STEM_GSAR_CONTEXT_INFOR_TEXT",           "(Kontextdaten sind Daten zur Karte.  Mindestens ein Kontextdataset muss vorhanden sein.)"},
    {"IDS_STEM_GSAR_EVNET_INFOR_TEXT",             "(Ereignisdaten entsprechen Ereignissen, die im Bereich der Karte stattgefunden haben, und werden in Form von Punkten dargestellt.  " +
                                                   "Mindestens eine Ereignisdatenquelle muss vorhanden sein und alle Ereignisdaten m\u00fcssen dieselbe Assoziation aufweisen.)"},
    {"IDS_STEM_STP_CONTEXT_INFOR_TEXT",            "(Kontextdaten sind Daten zur Karte.  Das Kontextdataset ist erforderlich.)"},
    {"IDS_STEM_STP_POINT_DENSITY_INFOR_TEXT",      "(Die Punktdichtedatenquelle ist optional." +
                                                   "  Sie wird nur zur Berechnung der Kerndichtesch\u00e4tzung (Kernel Density Estimation - KDE) verwendet.)"},
    {"IDS_STEM_FIELDS_SOURCE_TABLE_LABEL",          "Kontextdaten:"},
    {"IDK_STEM_FIELDS_SOURCE_TABLE_LABEL_KEY",      79},//O
    {"IDS_STEM_FIELDS_SOURCE_TABLE_HEADER_ARRARY",  new String[]{"Quelle", "Name", "Status", "R\u00e4umliche Assoziation"}},
    {"IDS_STEM_FIELDS_SOURCE_TABLE_ROLE_ARRARY",    new String[] {"Ereignis", "Kontext", "Ausschlie\u00dfen"}},
    {"IDS_STEM_FIELDS_SOURCE_TABLE_ROLE_STP_ARRARY",new String[] {"Punktdichte", "Kontext", "Ausschlie\u00dfen"}},
    
    {"IDS_STEM_FIELDS_ADD_BUTTON_LABEL",            "Hinzuf\u00fcgen"},
    {"IDK_STEM_FIELDS_ADD_BUTTON_LABEL_KEY",        72},//H
    {"IDS_STEM_FIELDS_VALIDATE_BUTTON_LABEL",       "Schl\u00fcssel validieren"},
    {"IDK_STEM_FIELDS_VALIDATE_BUTTON_LABEL_KEY",   86},//V
    {"IDS_STEM_FIELDS_ASSOCIATE_BUTTON_LABEL",      "Zuordnen..."},
    {"IDK_STEM_FIELDS_ASSOCIATE_BUTTON_LABEL_KEY",  90},//Z
    {"IDS_STEM_FIELDS_DELETE_BUTTON_LABEL",         "Entfernen"},
    {"IDK_STEM_FIELDS_DELETE_BUTTON_LABEL_KEY",     82},//R
    {"IDS_STEM_FIELDS_SOURCE_CONTEXT_ID",           "Kontext"},
    {"IDS_STEM_FIELDS_SOURCE_EVENT_DATA_ID",        "Ereignisdaten"},
    {"IDS_STEM_FIELDS_SOURCE_PINT_DENSITY_ID",      "Punktdichte"},
    {"IDS_STEM_FIELDS_EVNET_SOURCE_TABLE_LABEL",     "Ereignisdaten:"},
    {"IDK_STEM_FIELDS_EVNET_SOURCE_TABLE_LABEL_KEY",69},//E
    {"IDS_STEM_FIELDS_POINT_DENSITY_SOURCE_TABLE_LABEL",      "Punktdichte:"},
    {"IDK_STEM_FIELDS_POINT_DENSITY_SOURCE_TABLE_LABEL_KEY",  69},//E
    {"IDS_STEM_FIELDS_EVNET_ADD_BUTTON_LABEL",      "Hinzuf\u00fcgen"},
    {"IDK_STEM_FIELDS_EVNET_ADD_BUTTON_LABEL_KEY",  70},//F
    {"IDS_STEM_FIELDS_EVNET_VALIDATE_BUTTON_LABEL", "Schl\u00fcssel validieren"},
    {"IDK_STEM_FIELDS_EVNET_VALIDATE_BUTTON_LABEL_KEY",83},//S
    {"IDS_STEM_FIELDS_EVNET_ASSOCIATE_BUTTON_LABEL","Zuordnen..."},
    {"IDK_STEM_FIELDS_EVNET_ASSOCIATE_BUTTON_LABEL_KEY", 85},//U
    {"IDS_STEM_FIELDS_EVNET_DELETE_BUTTON_LABEL",   "Entfernen"},
    {"IDK_STEM_FIELDS_EVNET_DELETE_BUTTON_LABEL_KEY",  69},//E
    
    {"IDS_STEM_CONTEXT_DATA_MAP_ASSOC_DEFAULT",     "Erforderliche Assoziation"},
    {"IDS_STEM_CONTEXT_DATA_MAP_ASSOC_SET",         "Assoziationsset"},
    {"IDS_STEM_CONTEXT_DATA_SOURCE_DEFAULT",        "Aktives Dataset"},
    {"IDS_STEM_CONTEXT_DATA_DEFAULT_KEY",            "Standardkennung"},
    {"IDS_STEM_CONTEXT_DATA_DUPLICATE_ID",         "Dieser Name ist bereits vorhanden."},
    {"IDS_STEM_CONTEXT_DATA_GSAR_ASSOC_NOT_SAME",  "Alle Ereignisdatenquellen m\u00fcssen \u00fcber dieselbe Assoziationsmethode verf\u00fcgen (entweder Koordinaten oder Schl\u00fcssel).  " +
                                                   "\u00c4ndern Sie die ausgew\u00e4hlten Ereignisdatenquellen oder stellen Sie sicher, dass die Assoziationsmethoden konsistent sind."},
    {"IDS_STEM_CONTEXT_DATA_GSAR_MAP_GEO_TYPE_NOT_SAME",   "Wenn Schl\u00fcssel f\u00fcr mehrere Ereignisdatenquellen verwendet werden, " +
                                                        "m\u00fcssen die Karten, die diesen Datenquellen zugeordnet sind, " +
                                                        "dieselben Merkmaltypen aufweisen.  \u00c4ndern Sie die ausgew\u00e4hlte Ereignisdatenquelle oder w\u00e4hlen Sie andere Karten aus."
    },
    {"IDS_STEM_CONTEXT_DATA_STP_TOO_FEW_CONT_FIELDS", "F\u00fcr alle Datenquellen muss mindestens ein Feld vorliegen, das in der Analyse als Zeitinkrement verwendet werden kann"},
    {"IDS_STEM_CONTEXT_DATA_STATUS_NOT_SET_IMAGE",  "NotSet.png"},
    {"IDS_STEM_CONTEXT_DATA_STATUS_NOT_SET_SMALL_IMAGE", "NotSetSmall.png"},
    {"IDS_STEM_CONTEXT_DATA_STATUS_SET_IMAGE",      "AssocSet.png"},
    {"IDS_STEM_CONTEXT_DATA_STATUS_SET_SMALL_IMAGE","AssocSetSmall.png"},

    //Step 5 - GSAR Context variables
    {"IDS_STEM_STEP_FIVE_TITLE",                    "STEM 5 - GSAR-Kontextfelder"},
    {"IDS_STEM_STEP_FIVE_FIELDS_TABLE_LABEL",       "Kontextfelder"},
    {"IDK_STEM_STEP_FIVE_FIELDS_TABLE_LABEL_KEY",   75},//K
    {"IDS_STEM_STEP_FIVE_FIELDS_TABLE_HEADER_ARRARY",new String[]{"Name", "Beschriftung", "Rolle", "Aggregation"}},
    {"IDS_STEM_STEP_FIVE_FIELDS_ROLE_ARRARY",       new String[] {"Ziel", "Pr\u00e4diktor", "Beides"}},
    {"IDS_STEM_STEP_FIVE_FIELDS_TABLE_AGGREGATION_ARRARY", new String[] {"Standard verwenden", "Mittelwert", "Median", "Summe"}},
    {"IDS_STEM_STEP_FIVE_FIELDS_TABLE_AGGR_ORDINAL_ARRARY",new String[] {"Standard verwenden", "Median", "Modalwert", "Gr\u00f6\u00dfter", "Kleinster"}},
    {"IDS_STEM_STEP_FIVE_FIELDS_AGGREGATION_ARRARY",new String[] {"Mittelwert", "Median", "Summe"}},
    {"IDS_STEM_STEP_FIVE_FIELDS_AGGR_ORDINAL_ARRARY",new String[] {"Median", "Modalwert", "Gr\u00f6\u00dfter", "Kleinster"}},
    {"IDS_STEM_BIN_AGGRE_DEFAULT",                  "Standard verwenden"},
    {"IDS_STEM_BIN_AGGRE_MEAN",                     "Mittelwert"},
    {"IDS_STEM_BIN_AGGRE_MEDIAN",                   "Median"},
    {"IDS_STEM_BIN_AGGRE_MODE",                     "Modalwert"},
    {"IDS_STEM_BIN_AGGRE_SUM",                      "Summe"},
    {"IDS_STEM_BIN_AGGRE_HIGH",                     "Gr\u00f6\u00dfter"},
    {"IDS_STEM_BIN_AGGRE_LOW",                      "Kleinster"},
    {"IDS_STEM_STEP_FIVE_AGGREGATE_MAP_CHECK",      "Karte aggregieren"},
    {"IDK_STEM_STEP_FIVE_AGGREGATE_MAP_CHECK_KEY",  75},//K

    //Step 6 - Assoc map with data
    {"IDS_STEM_STEP_SIX_TITLE",                     "STEM 6 - Daten Karten zuordnen"},
    {"IDS_STEM_STEP_SIX_EVENT_LABEL",               "Ereignisdaten"},
    {"IDK_STEM_STEP_SIX_EVENT_LABEL_KEY",           69},//E
    {"IDS_STEM_STEP_SIX_COORDINATES_RADIO",         "Koordinaten"},
    {"IDK_STEM_STEP_SIX_COORDINATES_RADIO_KEY",     68},//D
    {"IDS_STEM_STEP_SIX_COORDINATES_X",             "X (L\u00e4ngengrad):"},
    {"IDK_STEM_STEP_SIX_COORDINATES_X_KEY",         88},//X
    {"IDS_STEM_STEP_SIX_COORDINATES_Y",             "Y (Breitengrad):"},
    {"IDK_STEM_STEP_SIX_COORDINATES_Y_KEY",         89},//Y
    {"IDS_STEM_STEP_SIX_MAP",                       "Karte:"},
    {"IDK_STEM_STEP_SIX_MAP_KEY",                   75},//K
    {"IDS_STEM_STEP_SIX_MAP_KEY",                   "Kartenschl\u00fcssel:"},
    {"IDK_STEM_STEP_SIX_MAP_KEY_KEY",               83},//S
    {"IDS_STEM_STEP_SIX_DATA_KEY",                  "Datenschl\u00fcssel:"},
    {"IDK_STEM_STEP_SIX_DATA_KEY_KEY",              84},//T
    {"IDS_STEM_STEP_SIX_KEY_RADIO",                 "Schl\u00fcssel"},
    {"IDK_STEM_STEP_SIX_KEY_RADIO_KEY",             67},//C
    {"IDS_STEM_STEP_SIX_CONTEXT_DATA_TABLE_LABEL",  "Kontextdaten"},
    {"IDK_STEM_STEP_SIX_CONTEXT_DATA_TABLE_LABEL_KEY",78},//N
    {"IDS_STEM_STEP_SIX_CONTEXT_DATA_TABLE_HEADER_ARRARY",new String[]{"Name", "Karte", "Kartenschl\u00fcssel", "Datenschl\u00fcssel"}},
    {"IDS_STEM_STEP_SIX_VALIDATE_BUTTON",           "Schl\u00fcsselpaare validieren"},
    {"IDK_STEM_STEP_SIX_VALIDATE_BUTTON_KEY",       86},//V

    //Step 7 - Model settings and option
    {"IDS_STEM_STEP_SEVEN_TITLE",                      "STEM 7 - Modellparameter und -optionen"},
    {"IDS_STEM_STEP_SEVEN_INFO_TEXT",                  "W\u00e4hlen Sie Einstellungen f\u00fcr die Erstellung des Modells und der Ausgabe aus."},
    
    {"IDS_STEM_STEP_SEVEN_SIDEBAR_LABEL",              "Element ausw\u00e4hlen:"},
    {"IDK_STEM_STEP_SEVEN_SIDEBAR_LABEL_KEY",          83},//S
    
    {"IDS_STEM_STEP_SEVEN_OUTPUT_SETTIMG_INFO",        "Einstellungen zur zu generierenden Ausgabe"},
    {"IDS_STEM_STEP_SEVEN_RULE_BUIDING_TITLE",         "Regelerstellung"},
    {"IDS_STEM_STEP_SEVEN_OUTPUT_TITLE",               "Ausgabe"},
    {"IDS_STEM_STEP_SEVEN_SAVE_TITLE",                 "Speichern"},
    {"IDS_STEM_STEP_SEVEN_AGGREGATION_TITLE",          "Klassierung und Aggregation"},
    
    {"IDS_STEM_STEP_SEVEN_OUTPUT_RULE_TABLE_TITLE",    "Regeltabellen"},
    {"IDS_STEM_STEP_SEVEN_OUTPUT_CREATE_TABLE_LABEL",  "Tabellen f\u00fcr Folgendes erstellen"},
    {"IDS_STEM_STEP_SEVEN_OUTPUT_RULE_CONF",           "Konfidenz"},
    {"IDK_STEM_STEP_SEVEN_OUTPUT_RULE_CONF_KEY",       75},//K
    {"IDS_STEM_STEP_SEVEN_OUTPUT_RULE_SUPPORT",        "Regelunterst\u00fctzung"},
    {"IDK_STEM_STEP_SEVEN_OUTPUT_RULE_SUPPORT_KEY",    82},//R
    {"IDS_STEM_STEP_SEVEN_OUTPUT_RULE_LIFT",           "Lift"},
    {"IDK_STEM_STEP_SEVEN_OUTPUT_RULE_LIFT_KEY",       76},//L
    {"IDS_STEM_STEP_SEVEN_OUTPUT_RULE_ANTE",           "Bedingungsunterst\u00fctzung"},
    {"IDK_STEM_STEP_SEVEN_OUTPUT_RULE_ANTE_KEY",       85},//U
    {"IDS_STEM_STEP_SEVEN_OUTPUT_RULE_DEPLOY",         "Bereitstellung"},
    {"IDK_STEM_STEP_SEVEN_OUTPUT_RULE_DEPLOY_KEY",     66},//B
    {"IDS_STEM_STEP_SEVEN_OUTPUT_RULE_TO_SHOW_LABEL",  "Anzuzeigende Regeln"},
    {"IDS_STEM_STEP_SEVEN_OUTPUT_RULE_UP_TO",          "Bis zu"},
    {"IDK_STEM_STEP_SEVEN_OUTPUT_RULE_UP_TO_KEY",      85},//U
    {"IDS_STEM_STEP_SEVEN_OUTPUT_RULE_ALL",            "Alle"},
    {"IDK_STEM_STEP_SEVEN_OUTPUT_RULE_ALL_KEY",        76},//L
    {"IDS_STEM_STEP_SEVEN_OUTPUT_RULE_NUM",            "Anzahl:"},
    {"IDK_STEM_STEP_SEVEN_OUTPUT_RULE_NUM_KEY",        78},//N
    
    {"IDS_STEM_STEP_SEVEN_OUTPUT_CREATE_MAP_TITLE",    "Karte"},
    {"IDS_STEM_STEP_SEVEN_OUTPUT_CREATE_MAP_LABEL",    "Karten f\u00fcr Folgendes erstellen"},
    {"IDS_STEM_STEP_SEVEN_OUTPUT_MAP_CONF",            "Konfidenz"},
    {"IDK_STEM_STEP_SEVEN_OUTPUT_MAP_CONF_KEY",        70},//F
    {"IDS_STEM_STEP_SEVEN_OUTPUT_MAP_SUPPORT",         "Regelunterst\u00fctzung"},
    {"IDK_STEM_STEP_SEVEN_OUTPUT_MAP_SUPPORT_KEY",     69},//E
    {"IDS_STEM_STEP_SEVEN_OUTPUT_MAP_LIFT",            "Lift"},
    {"IDK_STEM_STEP_SEVEN_OUTPUT_MAP_LIFT_KEY",        84},//T
    {"IDS_STEM_STEP_SEVEN_OUTPUT_MAP_ANTE",            "Bedingungsunterst\u00fctzung"},
    {"IDK_STEM_STEP_SEVEN_OUTPUT_MAP_ANTE_KEY",        66},//B
    {"IDS_STEM_STEP_SEVEN_OUTPUT_MAP_DEPLOY",          "Bereitstellung"},
    {"IDK_STEM_STEP_SEVEN_OUTPUT_MAP_DEPLOY_KEY",      66},//B
    {"IDS_STEM_STEP_SEVEN_OUTPUT_MAP_NUM",             "Max. anzuzeigende Regeln:"},
    {"IDK_STEM_STEP_SEVEN_OUTPUT_MAP_NUM_KEY",         88},//X
    
    {"IDS_STEM_STEP_SEVEN_OUTPUT_WORDLE_TITLE",        "Sortierbare Wortcloud der Regeln"},
    {"IDS_STEM_STEP_SEVEN_OUTPUT_WORDLE_CHECK",        "Sortierbare Wortcloud erstellen"},
    {"IDK_STEM_STEP_SEVEN_OUTPUT_WORDLE_CHECK_KEY",    87},//W
    {"IDS_STEM_STEP_SEVEN_OUTPUT_WORDLE_SORT",         "Standardsortierung:"},
    {"IDK_STEM_STEP_SEVEN_OUTPUT_WORDLE_SORT_KEY",     82},//R
    {"IDS_STEM_STEP_SEVEN_OUTPUT_WORDLE_SORT_ARRARY", new String[]{"Konfidenz", "Unterst\u00fctzung", "Lift", "Bedingungsunterst\u00fctzung", "Bereitstellbarkeit"}},
    
    {"IDS_STEM_STEP_SEVEN_OUTPUT_WORDLE_NUL_RULES",    "Max. anzuzeigende Regeln:"},
    {"IDK_STEM_STEP_SEVEN_OUTPUT_WORDLE_NUL_RULES_KEY", 65},//A
    
    {"IDS_STEM_STEP_SEVEN_OUTPUT_MODEL_TITLE",          "Modellinformationstabellen"},
    {"IDS_STEM_STEP_SEVEN_OUTPUT_MODEL_TRANS",          "Feldtransformationen"},
    {"IDK_STEM_STEP_SEVEN_OUTPUT_MODEL_TRANS_KEY",      84},//T
    {"IDS_STEM_STEP_SEVEN_OUTPUT_MODEL_SUMMARY",        "Datensatzzusammenfassung"},
    {"IDK_STEM_STEP_SEVEN_OUTPUT_MODEL_SUMMARY_KEY",    77},//M    
    {"IDS_STEM_STEP_SEVEN_OUTPUT_MODEL_RULE_STATS",     "Regelstatistik"},
    {"IDK_STEM_STEP_SEVEN_OUTPUT_MODEL_RULE_STATS_KEY", 75},//K
    {"IDS_STEM_STEP_SEVEN_OUTPUT_MODEL_FREQ_ITEM",      "H\u00e4ufigste Elemente"},
    {"IDK_STEM_STEP_SEVEN_OUTPUT_MODEL_FREQ_ITEM_KEY",  73},//I
    {"IDS_STEM_STEP_SEVEN_OUTPUT_MODEL_FREQ_FIELDS",    "H\u00e4ufigste Felder"},
    {"IDK_STEM_STEP_SEVEN_OUTPUT_MODEL_FREQ_FIELDS_KEY",71},//G
    {"IDS_STEM_STEP_SEVEN_OUTPUT_MODEL_EXCLUDE_INPUT",  "Ausgeschlossene Eingaben"},
    {"IDK_STEM_STEP_SEVEN_OUTPUT_MODEL_EXCLUDE_INPUT_KEY", 71},//G
    
    {"IDS_STEM_STEP_SEVEN_SAVE_SETTIMG_INFO",           "Einstellungen zum Speichern neuer Felder und Dateien"},
    {"IDS_STEM_STEP_SEVEN_SAVE_PMML_CHECK",             "PMML f\u00fcr das Modell speichern"},
    {"IDK_STEM_STEP_SEVEN_SAVE_PMML_CHECK_KEY",         83},//S
    {"IDS_STEM_STEP_SEVEN_SAVE_PMML_FILED",             "Datei:"},
    {"IDK_STEM_STEP_SEVEN_SAVE_PMML_FILED_KEY",         68},//D
    {"IDS_STEM_STEP_SEVEN_SAVE_PMML_BUTTON",            "Durchsuchen..."},
    {"IDK_STEM_STEP_SEVEN_SAVE_PMML_BUTTON_KEY",        83},//S
    
    {"IDS_STEM_STEP_SEVEN_SAVE_MAP_CHECK",              "Karten- und Kontextdaten als Kartenspezifikation speichern"},
    {"IDK_STEM_STEP_SEVEN_SAVE_MAP_CHECK_KEY",          75},//K
    {"IDS_STEM_STEP_SEVEN_SAVE_MAP_TITLE",              "Kartenspezifikation speichern"},
    {"IDS_STEM_STEP_SEVEN_SAVE_MAP_FIELD",              "Datei:"},
    {"IDK_STEM_STEP_SEVEN_SAVE_MAP_FIELD_KEY",          73},//I
    {"IDS_STEM_STEP_SEVEN_SAVE_MAP_BUTTON",             "Durchsuchen..."},
    {"IDK_STEM_STEP_SEVEN_SAVE_MAP_BUTTON_KEY",         82},//R
    {"IDS_STEM_STEP_SEVEN_SAVE_COPY_MAP",               "Karte und Datei in die Spezifikation kopieren"},
    {"IDK_STEM_STEP_SEVEN_SAVE_COPY_MAP_KEY",           83},//S
    
    {"IDS_STEM_STEP_SEVEN_SAVE_TARGET_TITLE",           "Zielwerte"},
    {"IDS_STEM_STEP_SEVEN_SAVE_TARGET_INFO",            "Vorhergesagte Werte f\u00fcr ausgew\u00e4hlte Sukzedensfelder"},
    {"IDS_STEM_STEP_SEVEN_SAVE_TARGET_LABEL",           "Ziele:"},
    {"IDK_STEM_STEP_SEVEN_SAVE_PMML_FILED_KEY",         90},//Z
    
    {"IDS_STEM_STEP_SEVEN_SAVE_BEST_RULE_TITLE",        "Felder f\u00fcr beste Regeln"},
    {"IDS_STEM_STEP_SEVEN_SAVE_BEST_RULE_INFO",         "Felder, die die besten Regeln f\u00fcr die einzelnen F\u00e4lle in den Daten enthalten."},
    {"IDS_STEM_STEP_SEVEN_SAVE_BEST_RULE_NUM_LABEL",    "Anzahl der besten Regeln:"},
    {"IDK_STEM_STEP_SEVEN_SAVE_BEST_RULE_NUM_LABEL_KEY", 78},//N
    {"IDS_STEM_STEP_SEVEN_SAVE_BEST_RULE_NAME_LABEL",   "Namenspr\u00e4fix:"},
    {"IDK_STEM_STEP_SEVEN_SAVE_BEST_RULE_NAME_LABEL_KEY", 80},//P
    
    {"IDS_STEM_SETTINGS_SAVE_SCORING_PANEL_TITLE",      "Scoring"},
    {"IDS_STEM_SETTINGS_SAVE_SCORING_LIST_LABEL",       "Datenquellen f\u00fcr Scoring:"},
    {"IDK_STEM_SETTINGS_SAVE_SCORING_LIST_LABEL_KEY",   68},//D
    {"IDS_STEM_SETTINGS_SAVE_SCORING_PANEL_MESSAGE",    "Datenquellen, die nicht ge\u00f6ffnet sind, werden zum Durchf\u00fchren des Scorings als neue Datasets ge\u00f6ffnet."},
    
    {"IDS_STEM_STEP_SEVEN_BUIDING_INFO",                            "Einstellungen f\u00fcr die Erstellung von Regeln"},
    {"IDS_STEM_STEP_SEVEN_BUIDING_ITEM_PER_RULE_TITLE",             "Elemente pro Regel"},
    {"IDS_STEM_STEP_SEVEN_BUIDING_ITEM_PER_RULE_INFO",              "Das Gesamtmaximum darf 10 nicht \u00fcberschreiten"},
    {"IDS_STEM_STEP_SEVEN_BUIDING_ITEM_PER_RULE_MAX_CONSEQ",        "Max. Vorhersagen:"},
    {"IDK_STEM_STEP_SEVEN_BUIDING_ITEM_PER_RULE_MAX_CONSEQ_KEY",    77},//M
    {"IDS_STEM_STEP_SEVEN_BUIDING_ITEM_PER_RULE_MAX_ANTE",          "Max. Bedingungen:"},
    {"IDK_STEM_STEP_SEVEN_BUIDING_ITEM_PER_RULE_MAX_ANTE_KEY",      65},//A
    
    {"IDS_STEM_STEP_SEVEN_BUIDING_RULE_CRIT_TITLE",                 "Regelkriterien"},
    {"IDS_STEM_STEP_SEVEN_BUIDING_RULE_CRIT_INFO",                  "Regeln m\u00fcssen den folgenden Kriterienwerten entsprechen, damit sie ber\u00fccksichtigt werden"},
    {"IDS_STEM_STEP_SEVEN_BUIDING_RULE_CRIT_CONF",                  "Konfidenz:"},
    {"IDK_STEM_STEP_SEVEN_BUIDING_RULE_CRIT_CONF_KEY",              75},//K
    {"IDS_STEM_STEP_SEVEN_BUIDING_RULE_CRIT_SUPPORT",               "Regelunterst\u00fctzung:"},
    {"IDK_STEM_STEP_SEVEN_BUIDING_RULE_CRIT_SUPPORT_KEY",           82},//R
    {"IDS_STEM_STEP_SEVEN_BUIDING_RULE_CRIT_LIFT",                  "Lift:"},
    {"IDK_STEM_STEP_SEVEN_BUIDING_RULE_CRIT_LIFT_KEY",              76},//L
    {"IDS_STEM_STEP_SEVEN_BUIDING_RULE_CRIT_ANTE",                  "Bedingungsunterst\u00fctzung:"},
    {"IDK_STEM_STEP_SEVEN_BUIDING_RULE_CRIT_ANTE_KEY",              85},//U
    
    {"IDS_STEM_STEP_SEVEN_BUIDING_EXCLUDE_TITLE",                   "Paar ausschlie\u00dfen"},
    {"IDS_STEM_STEP_SEVEN_BUIDING_EXCLUDE_TABLE_LABEL",             "Regeln bei diesen Paaren ignorieren:"},
    {"IDK_STEM_STEP_SEVEN_BUIDING_EXCLUDE_TABLE_LABEL_KEY",         73},//I
    
    {"IDS_STEM_STEP_SEVEN_BUIDING_TREAT_TITLE",                     "Als identisch behandeln"},
    {"IDS_STEM_STEP_SEVEN_BUIDING_TREAT_TABLE_LABEL",               "Diese Felder als identisch behandeln:"},
    {"IDK_STEM_STEP_SEVEN_BUIDING_TREAT_TABLE_LABEL_KEY",           66},//B
    
    {"IDS_STEM_STEP_SEVEN_BINNING_INFO",                            "Standardaggregation und -klassierung"},
    {"IDS_STEM_STEP_SEVEN_DEFAULT_AGGRAGATION",                     "Stetig:"},
    {"IDK_STEM_STEP_SEVEN_DEFAULT_AGGRAGATION_KEY",                 83},//S
    {"IDS_STEM_STEP_SEVEN_DEFAULT_ORDINAL",                         "Ordinal:"},
    {"IDK_STEM_STEP_SEVEN_DEFAULT_ORDINAL_KEY",                     79},//O
    {"IDS_STEM_STEP_SEVEN_DEFAULT_AGGRAGATION_ARRARY",              new String[]{"Mittelwert", "Median", "Modalwert", "Summe"}},
    {"IDS_STEM_STEP_SEVEN_BINNING_AUTO_BIN",                        "Anzahl der Klassen:"},
    {"IDK_STEM_STEP_SEVEN_BINNING_AUTO_BIN_KEY",                    78},//N
    
    {"IDS_STEM_STEP_SEVEN_BINNING_CONT_FIELD_TABLE",                "Benutzerdefinierte Einstellungen f\u00fcr bestimmte Felder:"},
    {"IDK_STEM_STEP_SEVEN_BINNING_CONT_FIELD_TABLE_KEY",            66},//B
    {"IDS_STEM_STEP_SEVEN_BINNING_CONT_FIELD_TABLE_HEADER",         new String[]{"Quelle", "Feld", "Aggregation", "Klassen"}},
    
    
    //Finish
    {"IDS_STEM_FINISH_TITLE",                       "Geomodellierungsassistent"},
    {"IDS_STEM_FINISH_PREVIEW_LABEL",               "Vorschau"},
    {"IDK_STEM_FINISH_PREVIEW_LABEL_KEY",           86},//V
    {"IDS_STEM_FINISH_RUN_RADIO",                   "Modell ausf\u00fchren"},
    {"IDK_STEM_FINISH_RUN_RADIO_KEY",               82},//R
    {"IDS_STEM_FINISH_PASTE_RADIO",                 "Syntax einf\u00fcgen"},
    {"IDK_STEM_FINISH_PASTE_RADIO_KEY",             89},//Y


    //Sub step -> Add Data source
    { "IDS_STEM_ADD_CONTEXT_SUB_TITLE",                   "Datenquelle hinzuf\u00fcgen"},
    { "IDS_STEM_ADD_CONTEXT_SUB_INFO",                    "F\u00fcgen Sie dem Modell Datenquellen hinzu.  Sie k\u00f6nnen eine Datenquelle mehrmals hinzuf\u00fcgen, wenn Sie f\u00fcr verschiedene Felder verschiedene r\u00e4umliche Assoziationen verwenden wollen." },
    { "IDS_STEM_ADD_CONTEXT_SUB_OPEN_RADIO",              "Ein offenes Dataset" },
    { "IDK_STEM_ADD_CONTEXT_SUB_OPEN_RADIO_KEY",          79 }, //O
    { "IDS_STEM_ADD_CONTEXT_SUB_MAP_DATA_RADIO",          "Daten aus einer der Karten" },
    { "IDK_STEM_ADD_CONTEXT_SUB_MAP_DATA_RADIO_KEY",      68 }, //D
    { "IDS_STEM_ADD_CONTEXT_SUB_CHOOSE_RADIO",            "SPSS Statistics-Datendatei (.sav)" },
    { "IDK_STEM_ADD_CONTEXT_SUB_CHOOSE_RADIO_KEY",        83 }, //S
    { "IDS_STEM_ADD_CONTEXT_SUB_BROWSE_BUTTON",           "Durchsuchen..." },
    { "IDK_STEM_ADD_CONTEXT_SUB_BROWSE_BUTTON_KEY",       68 }, //D
    { "IDS_STEM_ADD_CONTEXT_SUB_INFO1",                   "Datenbanken und andere Dateiformate sollten zuerst im Dateneditor ge\u00f6ffnet werden." },
    { "IDS_STEM_ADD_CONTEXT_SUB_BROWSE_FILE_TITLE",       "Datei \u00f6ffnen" },
    { "IDS_STEM_ADD_CONTEXT_SUB_FILE_FILTER",             new String[] {"SPSS Statistics (*.sav)"} },
    { "IDS_STEM_ADD_CONTEXT_SUB_FILE_EXTENSION",          new String[] {".sav"} },
    { "IDS_STEM_ADD_CONTEXT_SUB_ERROR_MESG",              "F\u00fcr einige Felder dieses Datasets ist das Messniveau nicht definiert.  Diese Felder k\u00f6nnen im Modell nicht verwendet werden.  M\u00f6chten Sie diese Datendatei dennoch laden?" },


    //Sub Assoc geospatail relation
    { "IDS_STEM_GEOSPATIAL_RELATION_SUB_TITLE",           "Geor\u00e4umliche Beziehung" },
    { "IDS_STEM_GEOSPATIAL_RELATION_SUB_INFO",            "Anhand der geor\u00e4umlichen Beziehung bestimmt das Modell, wie die Ereignisse mit den Merkmalen in der Karte in Beziehung stehen.  (Bei der Zeitreihenmodellierung wird diese Beziehung nicht verwendet, sie sollten Sie jedoch definieren, wenn Sie dieselbe Kartenspezifikation f\u00fcr Assoziationsmodelle verwenden wollen.)" },
    { "IDS_STEM_GEOSPATIAL_RELATION_SUB_MAP_LABEL",       "Karte:" },
    { "IDK_STEM_GEOSPATIAL_RELATION_SUB_MAP_LABEL_KEY",   75 }, //K
    { "IDS_STEM_GEOSPATIAL_RELATION_SUB_LAYER_LABEL",     "Schicht:" },
    { "IDK_STEM_GEOSPATIAL_RELATION_SUB_LAYER_LABEL_KEY", 83 }, //S
    { "IDS_STEM_GEOSPATIAL_RELATION_SUB_RELA_COMBO_LABEL","Beziehung:" },
    { "IDK_STEM_GEOSPATIAL_RELATION_SUB_RELA_COMBO_LABEL_KEY",  66 }, //B
    { "IDS_STEM_GEOSPATIAL_RELATION_SUB_DISTANCE_LABEL",       "Distanz:" },
    { "IDK_STEM_GEOSPATIAL_RELATION_SUB_DISTANCE_LABEL_KEY",   68 }, //D
    { "IDS_STEM_GEOSPATIAL_RELATION_SUB_INCRE_COMBO_LABEL",    "Inkrement:" },
    { "IDK_STEM_GEOSPATIAL_RELATION_SUB_INCRE_COMBO_LABEL_KEY", 73 }, //I
    { "IDS_STEM_GEOSPATIAL_RELATION_SUB_MAX_ASSOCIATION",      "Max. Assoziationen:" },
    { "IDK_STEM_GEOSPATIAL_RELATION_SUB_MAX_ASSOCIATION_KEY",  65 }, //A
    
    //Projectoin sub
    { "IDS_STEM_PROJECTION_SUB_TITLE",                 "Projektionen und Koordinatensystem" },
    { "IDS_STEM_PROJECTION_SUB_INFO",                  "Die Projektion und das Koordinatensystem der hinzugef\u00fcgten Karte sind nicht konsistent.  Alle Karten m\u00fcssen dieselbe Projektion und dieselben Koordinaten aufweisen, um im Modell zusammen verwendet werden zu k\u00f6nnen.  W\u00e4hlen Sie aus, welche Karte als Basis f\u00fcr die Projektion und das Koordinatensystem des Modells dienen soll." },
    { "IDS_STEM_PROJECTION_SUB_RADIO_GROUP_LABEL",     "Als Basis f\u00fcr die Projektion und Koordinaten zu verwendende Karte ausw\u00e4hlen:" },
    { "IDS_STEM_PROJECTION_SUB_PROJECTON_LABEL",       "Projektion:" },
    { "IDS_STEM_PROJECTION_SUB_COORDINATE_LABEL",      "Koordinate:" },
    { "IDS_STEM_PROJECTION_SUB_USE_CHECK",             "Diese Auswahl f\u00fcr alle dem Modell hinzugef\u00fcgten Karten verwenden" },
    { "IDK_STEM_PROJECTION_SUB_USE_CHECK_KEY",         85 }, //U
    
    
    //Coordinate system 
    { "IDS_STEM_SELECT_COORDINATE_SUB_TITLE",         "Koordinatensystem festlegen" },
    { "IDS_STEM_SELECT_COORDINATE_SUB_INFO",          "F\u00fcr die ausgew\u00e4hlte Karte oder die angegebenen Koordinaten ist kein Koordinatensystem vordefiniert.  Ohne Koordinatensystem kann die Karte nicht ordnungsgem\u00e4\u00df dargestellt und wiedergegeben werden." },
    { "IDS_STEM_SELECT_COORDINATE_SUB_RADIO_GROUP_LABEL", "Koordinatensystem ausw\u00e4hlen:" },
    { "IDS_STEM_SELECT_COORDINATE_SUB_DEFAULT_GEO",   "Standardkoordinatensystem (L\u00e4ngengrad und Breitengrad)" },
    { "IDK_STEM_SELECT_COORDINATE_SUB_DEFAULT_GEO_KEY", 71 }, //G
    { "IDS_STEM_SELECT_COORDINATE_SUB_SIMEPLE_CARTESIAN", "Einfaches kartesisches Koordinatensystem (X und Y)" },
    { "IDK_STEM_SELECT_COORDINATE_SUB_SIMEPLE_CARTESIAN_KEY", 83 }, //S
    { "IDS_STEM_SELECT_COORDINATE_SUB_KNOWN_ID",        "WKID verwenden" },
    { "IDK_STEM_SELECT_COORDINATE_SUB_KNOWN_ID_KEY",    75 }, //K
    { "IDS_STEM_SELECT_COORDINATE_SUB_KNOWN_ID_FIELD",  "WKID:" },
    { "IDK_STEM_SELECT_COORDINATE_SUB_KNOWN_ID_FIELD_KEY", 87 }, //W 
    { "IDS_STEM_SELECT_COORDINATE_SUB_COORDINATE",     "Koordinatensystemnamen verwenden" },
    { "IDK_STEM_SELECT_COORDINATE_SUB_COORDINATE_KEY", 75 }, //K
    { "IDS_STEM_SELECT_COORDINATE_SUB_CS_NAME_FIELD",  "Koordinatensystemname:" },
    { "IDK_STEM_SELECT_COORDINATE_SUB_CS_NAME_FIELD_KEY", 78 }, //N
    { "IDS_STEM_SELECT_COORDINATE_SUB_WRONG_WKID_MESG", "Die eingegebene WKID (Well Known ID) ist nicht g\u00fcltig" },
    { "IDS_STEM_SELECT_COORDINATE_SUB_WRONG_CSNAME_MESG", "Der eingegebene Koordinatensystemname ist nicht g\u00fcltig" },
    
    //Select projection
    { "IDS_STEM_SELECT_PROJECTION_SUB_TITLE",          "Projektion festlegen" },
    { "IDS_STEM_SELECT_PROJECTION_SUB_INFO",           "In der ausgew\u00e4hlten Karte fehlen wichtige Informationen " +
                                                        "(das projizierte Koordinatensystem), die f\u00fcr die ordnungsgem\u00e4\u00dfe Darstellung erforderlich sind.  " +
                                                        "W\u00e4hlen Sie unten die Option aus, die Ihre Karte am besten beschreibt." },
    { "IDS_STEM_SELECT_PROJECTION_SUB_RADIO_GROUP_LABEL",   "Projektionen:" },
    { "IDS_STEM_SELECT_PROJECTION_SUB_MERCATOR",            "Eine Stadt, eine Region oder ein Land (Mercator)" },
    { "IDK_STEM_SELECT_PROJECTION_SUB_MERCATOR_KEY",        77 }, //M
    { "IDS_STEM_SELECT_PROJECTION_SUB_WINKEL",              "Ein gro\u00dfes Land, mehrere L\u00e4nder oder Kontinente (Winkel Tripel)" },
    { "IDK_STEM_SELECT_PROJECTION_SUB_WINKEL_KEY",          87 }, //W
    { "IDS_STEM_SELECT_PROJECTION_SUB_EQUATOR_MERCATOR",    "Ein Bereich nahe des \u00c4quators (Mercator)" },
    { "IDK_STEM_SELECT_PROJECTION_SUB_EQUATOR_MERCATOR_KEY",65 }, //A
    { "IDS_STEM_SELECT_PROJECTION_SUB_STEREO",              "Ein Bereich in Poln\u00e4he (stereografisch)" },
    { "IDK_STEM_SELECT_PROJECTION_SUB_STEREO_KEY",          83 }, //S
    
    { "IDS_STEM_BINNING_SUB_TITLE",                     "Klassen" },
    { "IDS_STEM_BINNING_SUB_INFO",                      "Trennwerte f\u00fcr die Klassierung des ausgew\u00e4hlten stetigen Felds festlegen" },
    { "IDS_STEM_BINNING_SUB_SELECTED_FIELD_LABEL",      "Ausgew\u00e4hltes Feld:" },
    { "IDS_STEM_BINNING_SUB_RADIO_GROUP_LABEL",         "Zu verwendende Methode:" },
    { "IDS_STEM_BINNING_SUB_AUTO_BIN",                  "Automatische Klassierung" },
    { "IDK_STEM_BINNING_SUB_AUTO_BIN_KEY",              65 }, //A
    { "IDS_STEM_BINNING_SUB_MANUAL_BIN",                "Trennwerte manuell festlegen" },
    { "IDK_STEM_BINNING_SUB_MANUAL_BIN_KEY",            77 }, //M
    { "IDS_STEM_BINNING_SUB_CUT_TABLE",                 "Trennwerte" },
    
    { "IDS_STEM_BINNING_SUB_AUTO_BIN_VALUE", "Automatisch" },
    
    
    //Data map association sub 
    {"IDS_STEM_DATA_MAP_ASSOC_SUB_TITLE",     "Daten- und Kartenassoziation"},
    {"IDS_STEM_DATA_MAP_ASSOC_SUB_LABEL",    "Assoziation"},
    {"IDS_STEM_DATA_MAP_ASSOC_SUB_DATA_LABEL",    "Datenquelle:"},
    {"IDK_STEM_DATA_MAP_ASSOC_SUB_DATA_LABEL_KEY",    68},//D
    {"IDS_STEM_DATA_MAP_ASSOC_SUB_MAP_LABEL", "Karte:"},
    {"IDK_STEM_DATA_MAP_ASSOC_SUB_MAP_LABEL_KEY", 75},//K
    {"IDS_STEM_DATA_MAP_ASSOC_SUB_BY_KEY", "Schl\u00fcsselwerte"},
    {"IDK_STEM_DATA_MAP_ASSOC_SUB_BY_KEY_KEY",    83},//S
    {"IDS_STEM_DATA_MAP_ASSOC_SUB_BY_COORDINATE",     "Koordinaten"},
    {"IDK_STEM_DATA_MAP_ASSOC_SUB_BY_COORDINATE_KEY",     79},//O
    {"IDS_STEM_DATA_MAP_ASSOC_SUB_BY_COORDINATE_SYS",     "Koordinatensystem:"},
    {"IDK_STEM_DATA_MAP_ASSOC_SUB_BY_COORDINATE_SYS_KEY",     89},//Y
    {"IDS_STEM_DATA_MAP_ASSOC_SUB_BY_COORDINATE_WKID",     "WKID:"},
    {"IDK_STEM_DATA_MAP_ASSOC_SUB_BY_COORDINATE_WKID_KEY",     87},//W
    {"IDS_STEM_DATA_MAP_ASSOC_SUB_BY_COORDINATE_NAME",     "Name:"},
    {"IDK_STEM_DATA_MAP_ASSOC_SUB_BY_COORDINATE_NAME_KEY",     78},//N
    {"IDS_STEM_DATA_MAP_ASSOC_SUB_KEY_PANEL_TITLE",     "Schl\u00fcssel ausw\u00e4hlen"},
    {"IDS_STEM_DATA_MAP_ASSOC_SUB_DATASET_LABEL",      "Datasetfelder:"},
    {"IDK_STEM_DATA_MAP_ASSOC_SUB_DATASET_LABEL_KEY",  70},//F
    {"IDS_STEM_DATA_MAP_ASSOC_SUB_DATA_KEY_LABEL",     "Datenschl\u00fcssel:"},
    {"IDK_STEM_DATA_MAP_ASSOC_SUB_DATA_KEY_LABEL_KEY", 65},//A
    {"IDS_STEM_DATA_MAP_ASSOC_SUB_MAP_KEY_LABEL",      "Verf\u00fcgbare Kartenschl\u00fcssel:"},
    {"IDK_STEM_DATA_MAP_ASSOC_SUB_MAP_KEY_LABEL_KEY",  86},//V
    {"IDS_STEM_DATA_MAP_ASSOC_SUB_SELECT_MAP_KEY_LABEL",     "Kartenschl\u00fcssel"},
    {"IDK_STEM_DATA_MAP_ASSOC_SUB_SELECT_MAP_KEY_LABEL_KEY", 75},//K
    {"IDS_STEM_DATA_MAP_ASSOC_SUB_COORDINATES_X",            "X (L\u00e4ngengrad):"},
    {"IDK_STEM_DATA_MAP_ASSOC_SUB_COORDINATES_X_KEY",        88},//X
    {"IDS_STEM_DATA_MAP_ASSOC_SUB_COORDINATES_Y",            "Y (Breitengrad):"},
    {"IDK_STEM_DATA_MAP_ASSOC_SUB_COORDINATES_Y_KEY",        89},//Y
    {"IDS_STEM_DATA_MAP_ASSOC_SUB_COORDINATES_Z",            "Z:"},
    {"IDK_STEM_DATA_MAP_ASSOC_SUB_COORDINATES_Z_KEY",        90},//Z
    {"IDS_STEM_DATA_MAP_ASSOC_SUB_BY_COORDINATE_SYS_VALUES",     
     new String[]{"L\u00e4ngengrad und Breitengrad", "Einfach (X und Y)", "WKID angeben", "Koordinatensystemnamen angeben" }},
    {"IDS_STEM_DATA_MAP_ASSOC_SUB_TABLE_HEADER", new String[] {"Datenschl\u00fcssel", "Kartenschl\u00fcssel"}},
    {"IDS_STEM_DATA_MAP_ASSOC_SUB_SAME_VAR_ERROR",
    "Die X-, Y- und Z-Koordinaten m\u00fcssen verschiedene Felder verwenden"},
    {"IDS_STEM_ASSOC_DISPLAY_KEY","Schl\u00fcssel:"},
    
    //Validate Keys
    {"IDS_STEM_VALIDATE_KEYS_SUB_TITLE"       ,"Schl\u00fcssel validieren"}, //Title
    {"IDS_STEM_VALIDATE_KEYS_SUB_DATA_LABEL"     ,"Datenschl\u00fcssel:"},
    {"IDK_STEM_VALIDATE_KEYS_SUB_DATA_LABEL_KEY" ,68},//D
    {"IDS_STEM_VALIDATE_KEYS_SUB_MAP_LABEL"     ,"Kartenschl\u00fcssel"},
    {"IDK_STEM_VALIDATE_KEYS_SUB_MAP_LABEL_KEY" ,75},//K
    {"IDS_STEM_VALIDATE_KEYS_SUB_RESULT"        , "Validierungsergebnisse:"},
    {"IDK_STEM_VALIDATE_KEYS_SUB_RESULT_KEY"    , 86},//V
    {"IDS_STEM_VALIDATE_KEYS_NUM_DATA_KEYS"     , "Datenschl\u00fcssel:" },
    {"IDS_STEM_VALIDATE_KEYS_NUM_MAP_KEYS"      , "Kartenschl\u00fcssel:"},
    {"IDS_STEM_VALIDATE_KEYS_SUB_RECORD_TABLE", "Ergebnisse ohne Entsprechung aufzeichnen:"},
    {"IDK_STEM_VALIDATE_KEYS_SUB_RECORD_TABLE_KEY", 82},//R
    {"IDS_STEM_VALIDATE_KEYS_SUB_RECORD_TABLE_HEADER", new String[]{"Datenschl\u00fcsselwerte", "Abgleichen mit"}},
    {"IDS_STEM_VALIDATE_KEYS_SUB_DATA_SOURCE_LABEL", "Quelle:" },
    {"IDS_STEM_VALIDATE_KEYS_SUB_MAP_SOURCE_LABEL", "Karte:"},
    {"IDS_STEM_VALIDATE_KEYS_SUB_KEY_NAME_LABEL", "Schl\u00fcsselname:"},
    {"IDS_STEM_VALIDATE_KEYS_SUB_NUM_KEYS_LABEL", "Anzahl der Werte:"},
    {"IDS_STEM_VALIDATE_KEYS_SUB_MATCH_LABEL", "Werte mit Entsprechung:"},
    {"IDS_STEM_VALIDATE_KEYS_SUB_UN_MATCH_LABEL", "Werte ohne Entsprechung:"},
    {"IDS_STEM_VALIDATE_KEYS_TOO_MANY_UNMATCHED", "Es liegt eine gro\u00dfe Anzahl nicht Schl\u00fcsselwerte ohne Entsprechung vor. M\u00f6chten Sie die Validierung fortsetzen?"},
    
 //Map service
    { "IDS_STEM_MAP_SERVICE_SUB_TITLE",          "Mit Kartenservice verbinden" },
    { "IDS_STEM_MAP_SERVICE_SUB_MAP_URL_LABEL",  "Kartenservice-URL:" },
    { "IDK_STEM_MAP_SERVICE_SUB_MAP_URL_LABEL_KEY", 75 }, //K
    { "IDS_STEM_MAP_SERVICE_SUB_REFRESH_BUTTON", "Aktualisieren" },
    { "IDK_STEM_MAP_SERVICE_SUB_REFRESH_BUTTON_KEY", 65 }, //A
    { "IDS_STEM_MAP_SERVICE_SUB_ALL_MAPS_LABEL", "Verf\u00fcgbare Karten:" },
    { "IDK_STEM_MAP_SERVICE_SUB_ALL_MAPS_LABEL_KEY", 65 }, //A
    { "IDS_STEM_MAP_SERVICE_SUB_ALL_MAPS_ROOT",   "Karten" },
    { "IDS_STEM_MAP_SERVICE_SUB_MAP_INFO_LABEL",  "Information:" },
    { "IDK_STEM_MAP_SERVICE_SUB_MAP_INFO_LABEL_KEY", 73 }, //I    
//STP step    
    { "IDS_STP_SETTING_INFO",    "W\u00e4hlen Sie Einstellungen f\u00fcr die Erstellung des Modells und der Ausgabe aus" },
    { "IDS_STP_SETTING_PANLE_LABEL", "Element ausw\u00e4hlen:" },
    { "IDK_STP_SETTING_PANLE_LABEL_KEY", 83 }, //S
    { "IDS_STP_SETTING_TIME_INTERVAL_TITLE",     "Zeitintervalle" },
    { "IDS_STP_SETTING_TIME_INTERVAL_INFO",      "Einstellungen zum Festlegen des Zeitintervalls und der Aggregation f\u00fcr einen Zeitraum" },
    { "IDS_STP_SETTING_TIME_INTERVAL_FIELD_TABLE_LABEL", "Ausgew\u00e4hlte Zeitfelder:" },
    { "IDK_STP_SETTING_TIME_INTERVAL_FIELD_TABLE_LABEL_KEY", 83 }, //S
    { "IDS_STP_SETTING_TIME_INTERVAL_FIELD_TABLE_HEADER", new String[] {"Quelle", "Zeitfeld", "Intervall"}},
    { "IDS_STP_SETTING_TIME_INTERVAL_AGGREGATION_PANEL_TITLE", "Aggregation" },
    { "IDS_STP_SETTING_TIME_INTERVAL_FF_TABLE_LABEL", "Benutzerdefinierte Einstellungen f\u00fcr angegebene Felder:" },
    { "IDK_STP_SETTING_TIME_INTERVAL_FF_TABLE_LABEL_KEY", 66 }, //B
    { "IDS_STP_SETTING_TIME_INTERVAL_FF_TABLE_HEADER", new String[] {"Service", "Feld", "Aggregation"}},
    { "IDS_STP_SETTING_TIME_INTERVAL_DEFAULT_INFO", "Standardeinstellungen:" },
    { "IDS_STP_SETTING_TIME_INTERVAL_DEFAULT_CONT", "Stetig:" },
    { "IDS_STP_SETTING_TIME_INTERVAL_TIME_INTER_COMBO", "Zeitintervall:" },
    { "IDK_STP_SETTING_TIME_INTERVAL_TIME_INTER_COMBO_KEY", 84 }, //T
    { "IDS_STP_SETTING_TIME_INTERVAL_TIME_INTER_COMBO_VALUES", 
    new String[] {"", "Jahre", "Quartale", "Monate", "Wochen", "Tage", "Stunden", "Minuten", "Sekunden", "Dauer in Stunden", "Dauer in Minuten", "Dauer in Sekunden","Perioden"}},
    { "IDS_STP_SETTING_TIME_INTERVAL_TIME_INTER_COMBO_PERIOD" , new String[] {"Perioden"}},

    { "IDS_STP_SETTING_TIME_INTERVAL_START_VALUE", "Anfangswert:" },
    { "IDK_STP_SETTING_TIME_INTERVAL_START_VALUE_KEY", 87 }, //W
    { "IDS_STP_SETTING_TIME_INTERVAL_INCREMENT_BY", "Erh\u00f6hen um:" },
    { "IDK_STP_SETTING_TIME_INTERVAL_INCREMENT_BY_KEY", 85 }, //U
    { "IDS_STP_SETTING_TIME_INTERVAL_NUM_PER_WEEK", "Anzahl der Tage pro Woche:" },
    { "IDK_STP_SETTING_TIME_INTERVAL_NUM_PER_WEEK_KEY", 78 }, //N
    { "IDS_STP_SETTING_TIME_INTERVAL_WEEK_BEGIN_COMBO", "Woche beginnt am:" },
    { "IDK_STP_SETTING_TIME_INTERVAL_WEEK_BEGIN_COMBO_KEY", 87 }, //W
    { "IDS_STP_SETTING_TIME_INTERVAL_WEEK_BEGIN_COMBO_VALUES",
      new String[]{"Sonntag", "Montag", "Dienstag", "Mittwoch", "Donnerstag", "Freitag", "Samstag"} },
    { "IDS_STP_SETTING_TIME_INTERVAL_NUM_HOURS_DAY", "Anzahl der Stunden am Tag:" },
    { "IDK_STP_SETTING_TIME_INTERVAL_NUM_HOURS_DAY_KEY", 83 }, //S
    { "IDS_STP_SETTING_TIME_INTERVAL_DAY_BEGIN_HOUR", "Tag beginnt um (Uhrzeit):" },
    { "IDK_STP_SETTING_TIME_INTERVAL_DAY_BEGIN_HOUR_KEY", 66 }, //B

    { "IDS_STP_SETTING_TIME_INTERVAL_CYCLIC_INFO",       "Jede Datenquelle mit Zyklusfeldern muss \u00fcber dieselbe Anzahl von Feldern verf\u00fcgen. " +
                                                         " Zyklusfelder sollten von gro\u00df nach klein definiert werden (Beispiel: zuerst Tage, dann Stunden, dann Minuten)" },
    { "IDS_STP_SETTING_TIME_INTERVAL_CYCLIC_FIRST_TABLE_HEADER", new String[] {"Quelle", "Feld"}},
    { "IDS_STP_SETTING_TIME_INTERVAL_CYCLIC_TABLE_HAS_TIME_VAR", new String[] {"Ja", "Nein"} },
    { "IDS_STP_SETTING_TIME_INTERVAL_CYCLIC_FIRST_TITLE", "Erstes Zyklusfeld" },
    { "IDS_STP_SETTING_TIME_INTERVAL_CYCLIC_FIRST_TABLE_LABEL", "Erste Zyklusfelder:" },
    { "IDS_STP_SETTING_TIME_INTERVAL_CYCLIC_FIRST_CYCLE_LENGTH", "Erste Zyklusl\u00e4nge:" },
    { "IDK_STP_SETTING_TIME_INTERVAL_CYCLIC_FIRST_CYCLE_LENGTH_KEY", 76 }, //L
    { "IDS_STP_SETTING_TIME_INTERVAL_CYCLIC_FIRST_CYCLE_INCREMENT_VALUE", "Inkrement:" },
    { "IDK_STP_SETTING_TIME_INTERVAL_CYCLIC_FIRST_CYCLE_INCREMENT_VALUE_KEY", 73 }, //I
    { "IDS_STP_SETTING_TIME_INTERVAL_CYCLIC_SECOND_TITLE", "Zweites Zyklusfeld" },
    { "IDS_STP_SETTING_TIME_INTERVAL_CYCLIC_TABLE_HEADER", new String[] {"Quelle", "Feld"}},
    { "IDS_STP_SETTING_TIME_INTERVAL_CYCLIC_SECOND_TABLE_LABEL", "Zweite Zyklusfelder:" },
    { "IDS_STP_SETTING_TIME_INTERVAL_CYCLIC_SECOND_CYCLE_LENGTH", "Zweite Zyklusl\u00e4nge:" },
    { "IDK_STP_SETTING_TIME_INTERVAL_CYCLIC_SECOND_CYCLE_LENGTH_KEY", 90 }, //Z
    { "IDS_STP_SETTING_TIME_INTERVAL_CYCLIC_SECOND_CYCLE_START_VALUE", "Zweiter Anfangswert:" },
    { "IDK_STP_SETTING_TIME_INTERVAL_CYCLIC_SECOND_CYCLE_START_VALUE_KEY", 69 }, //E
    { "IDS_STP_SETTING_TIME_INTERVAL_CYCLIC_THIRD_TITLE", "Drittes Zyklusfeld" },
    { "IDS_STP_SETTING_TIME_INTERVAL_CYCLIC_THIRD_TABLE_LABEL", "Dritte Zyklusfelder:" },
    { "IDS_STP_SETTING_TIME_INTERVAL_CYCLIC_THIRD_CYCLE_START_VALUE", "Dritter Anfangswert:" },
    { "IDK_STP_SETTING_TIME_INTERVAL_CYCLIC_THIRD_CYCLE_START_VALUE_KEY", 83 }, //S

    { "IDS_STP_SETTING_AGGREGATION_TITLE", "Aggregation" },
    { "IDS_STP_SETTING_TIME_INTERVAL_DEFAULT_CONT_VALUES", new String[] {"Mittelwert", "Median", "Summe"} },
    { "IDS_STP_SETTING_TIME_INTERVAL_DEFAULT_NORMINAL", "Nominal:" },
    { "IDK_STP_SETTING_TIME_INTERVAL_DEFAULT_NORMINAL_KEY", 78 }, //N
    { "IDS_STP_SETTING_TIME_INTERVAL_DEFAULT_NORMINAL_VALUES", new String[] {"Modalwert", "Erste", "Letzte"} },
    { "IDS_STP_SETTING_TIME_INTERVAL_DEFAULT_ORDINAL", "Ordinal:" },
    { "IDK_STP_SETTING_TIME_INTERVAL_DEFAULT_ORDINAL_KEY", 79 }, //O
    { "IDS_STP_SETTING_TIME_INTERVAL_DEFAULT_ORDINAL_VALUES", new String[] {"Median", "Modalwert", "Gr\u00f6\u00dfter", "Kleinster"} },

    { "IDS_STP_SETTING_OUTPUT_TITLE", "Ausgabe" },
    { "IDS_STP_SETTING_OUTPUT_INFO", "Ausgabeeinstellungen." },
    {"IDS_STP_SETTING_OUTPUT_SPATIAL_PANEL_TITLE", "Karten" }, 
    {"IDS_STP_SETTING_OUTPUT_SPATIAL_TARGET_CHECK", "Ziele" },
    {"IDK_STP_SETTING_OUTPUT_SPATIAL_TARGET_CHECK_KEY", 90 },
    {"IDS_STP_SETTING_OUTPUT_SPATIAL_CORREL_CHECK", "Korrelation" },
    {"IDK_STP_SETTING_OUTPUT_SPATIAL_CORREL_CHECK_KEY", 75 }, 
    {"IDS_STP_SETTING_OUTPUT_SPATIAL_CLUSTER_CHECK", "Cluster" },
    {"IDK_STP_SETTING_OUTPUT_SPATIAL_CLUSTER_CHECK_KEY", 67 }, 
    {"IDS_STP_SETTING_OUTPUT_SPATIAL_THRESHOLD_SPINNER", "Schwellenwert f\u00fcr \u00c4hnlichkeit von Positionen:" }, 
    {"IDK_STP_SETTING_OUTPUT_SPATIAL_THRESHOLD_SPINNER_KEY", 76 }, 
    {"IDS_STP_SETTING_OUTPUT_SPATIAL_CLUSTER_SPINNER", "Maximale Anzahl der Cluster angeben:" }, 
    {"IDK_STP_SETTING_OUTPUT_SPATIAL_CLUSTER_SPINNER_KEY", 77 }, 
    {"IDS_STP_SETTING_OUTPUT_SAVE_PANEL_TITLE", "Speichern" },
    
    { "IDS_STP_SETTING_OUTPUT_SAVE_XML_CHECK", "XML f\u00fcr das Modell speichern" },
    { "IDK_STP_SETTING_OUTPUT_SAVE_XML_CHECK_KEY", 83 }, //S
    { "IDS_STP_SETTING_OUTPUT_SAVE_XML_FILED", "Datei:"},
    { "IDK_STP_SETTING_OUTPUT_SAVE_XML_FILED_KEY", 68 }, //D
    { "IDS_STP_SETTING_OUTPUT_SAVE_XML_BUTTON", "Durchsuchen..."},
    { "IDK_STP_SETTING_OUTPUT_SAVE_XML_BUTTON_KEY", 85 }, //U
    { "IDS_STP_SETTING_OUTPUT_SAVE_MAP_CHECK", "Karten- und Kontextdaten als Kartenspezifikation speichern" },
    { "IDK_STP_SETTING_OUTPUT_SAVE_MAP_CHECK_KEY", 75 }, //K
    { "IDS_STP_SETTING_OUTPUT_SAVE_MAP_FIELD", "Datei:" },
    { "IDK_STP_SETTING_OUTPUT_SAVE_MAP_FIELD_KEY", 73 }, //I
    { "IDS_STP_SETTING_OUTPUT_SAVE_MAP_BUTTON", "Durchsuchen..." },
    { "IDK_STP_SETTING_OUTPUT_SAVE_MAP_BUTTON_KEY", 82 }, //R
    { "IDS_STP_SETTING_OUTPUT_SAVE_COPY_MAP", "Karte und Kontextdatendateien in die Spezifikation kopieren" },
    { "IDK_STP_SETTING_OUTPUT_SAVE_COPY_MAP_KEY", 83 }, //S
    
    {"IDS_STP_SETTING_OUTPUT_MODEL_PANEL_TITLE", "Modellevaluierungstabellen und -diagramme" },
    {"IDS_STP_SETTING_OUTPUT_MODEL_SPEC_CHECK", "Modellspezifikationen" },
    {"IDK_STP_SETTING_OUTPUT_MODEL_SPEC_CHECK_KEY", 77 }, //M
    {"IDS_STP_SETTING_OUTPUT_MODEL_TEMPORAL_CHECK", "Zusammenfassung der temporalen Informationen" },
    {"IDK_STP_SETTING_OUTPUT_MODEL_TEMPORAL_CHECK_KEY", 84 }, //T
    {"IDS_STP_SETTING_OUTPUT_LOC_SUMMARY_CHECK", "Zusammenfassung der Speicherorte" },
    {"IDK_STP_SETTING_OUTPUT_LOC_SUMMARY_CHECK_KEY", 83 }, //S
    {"IDS_STP_SETTING_OUTPUT_MODEL_QUALITY_CHECK", "Modellqualit\u00e4t" },
    {"IDK_STP_SETTING_OUTPUT_MODEL_QUALITY_CHECK_KEY", 79 }, //O
    {"IDS_STP_SETTING_OUTPUT_MODEL_TEST_EFFECT_CHECK", "Test der Auswirkungen in Mittelwertstruktur" },
    {"IDK_STP_SETTING_OUTPUT_MODEL_TEST_EFFECT_CHECK_KEY", 69 }, //E
    {"IDS_STP_SETTING_OUTPUT_MODEL_MEAN_STRUC_CHECK", "Mittelwertstruktur der Modellkoeffizienten" },
    {"IDK_STP_SETTING_OUTPUT_MODEL_MEAN_STRUC_CHECK_KEY", 83 }, //S
    {"IDS_STP_SETTING_OUTPUT_MODEL_AUTOREGR_CHECK", "Autoregressive Koeffizienten" },
    {"IDK_STP_SETTING_OUTPUT_MODEL_AUTOREGR_CHECK_KEY", 65 }, //A
    {"IDS_STP_SETTING_OUTPUT_MODEL_TEST_SPATIAL_CHECK", "Tests der r\u00e4umlichen Kovarianz" },
    {"IDK_STP_SETTING_OUTPUT_MODEL_TEST_SPATIAL_CHECK_KEY", 75 }, //K
    {"IDS_STP_SETTING_OUTPUT_MODEL_PARAM_CHECK", "Parametrische r\u00e4umliche Kovarianz" },
    {"IDK_STP_SETTING_OUTPUT_MODEL_PARAM_CHECK_KEY", 80 }, //P
    
    { "IDS_STP_SETTING_MODEL_OPTION_TITLE", "Modelloptionen" },
    { "IDS_STP_SETTING_MODEL_OPTION_INFO", "Einstellungen zum Festlegen des Zeitintervalls und der Aggregation f\u00fcr einen Zeitraum." },
    { "IDS_STP_SETTING_MODEL_OPTION_SETTING_TITLE", "Modelleinstellungen" },
    { "IDS_STP_SETTING_MODEL_OPTION_AUTO_INTERCEPT", "Automatisch konstanten Term einschlie\u00dfen" },
    { "IDK_STP_SETTING_MODEL_OPTION_AUTO_INTERCEPT_KEY", 65 }, //A
    { "IDS_STP_SETTING_MODEL_OPTION_MAX_AUTO_LAG", "Maximale automatische Verz\u00f6gerung bei Regressionen:" },
    { "IDK_STP_SETTING_MODEL_OPTION_MAX_AUTO_LAG_KEY", 77 }, //M
    { "IDS_STP_SETTING_MODEL_OPTION_CONF_INTERVAL", "Konfidenzintervall" },
    { "IDK_STP_SETTING_MODEL_OPTION_CONF_INTERVAL_KEY", 70 }, //F
    { "IDS_STP_SETTING_MODEL_OPTION_SPITIAL_TITLE", "R\u00e4umliche Kovarianz" },
    { "IDS_STP_SETTING_MODEL_OPTION_SPITIAL_INFO", "Sch\u00e4tzmethode:" },
    { "IDS_STP_SETTING_MODEL_OPTION_SPITIAL_VARIOGRAM", "Parametrisch" },
    { "IDK_STP_SETTING_MODEL_OPTION_SPITIAL_VARIOGRAM_KEY", 80 }, //P
    { "IDS_STP_SETTING_MODEL_OPTION_SPITIAL_EMPIRICAL", "Nicht parametrisch" },
    { "IDK_STP_SETTING_MODEL_OPTION_SPITIAL_EMPIRICAL_KEY", 69 }, //E
    { "IDS_STP_SETTING_MODEL_OPTION_SPITIAL_COMPUTE", "Positionscluster berechnen" },
    { "IDK_STP_SETTING_MODEL_OPTION_SPITIAL_COMPUTE_KEY", 67 }, //C
    { "IDS_STP_SETTING_MODEL_OPTION_SPITIAL_VARIOGRAM_ORDER", "Modell:" },
    { "IDK_STP_SETTING_MODEL_OPTION_SPITIAL_VARIOGRAM_ORDER_KEY", 77 }, //M
    {"IDS_STP_SETTING_MODEL_OPTION_SPITIAL_VARIOGRAM_ORDER_VALUES", new String[] {"Exponentiell", "Potenzgesetz", "Gau\u00df"}},
    { "IDS_STP_SETTING_MODEL_OPTION_SPITIAL_VARIOGRAM_POWER", "Exponent:" },
    { "IDK_STP_SETTING_MODEL_OPTION_SPITIAL_VARIOGRAM_POWER_KEY", 80 }, //P

    { "IDS_STP_SETTING_ADVANCED_TITLE", "Erweitert" },
    { "IDS_STP_SETTING_ADVANCED_INFO", "Einstellungen f\u00fcr Zeitintervall und Aggregation f\u00fcr einen Zeitraum." },
    { "IDS_STP_SETTING_ADVANCED_DATA_PANEL_TITLE", "Screening von Daten" },
    { "IDS_STP_SETTING_ADVANCED_MISSING_PERCENT", "Max. F\u00e4lle mit fehlenden Werten (%):" },
    { "IDK_STP_SETTING_ADVANCED_MISSING_PERCENT_KEY", 77 }, //M
    { "IDS_STP_SETTING_ADVANCED_SIG_LEVEL", "Signifikanzniveau" },
    { "IDK_STP_SETTING_ADVANCED_SIG_LEVEL_KEY", 78 }, //N
    { "IDS_STP_SETTING_ADVANCED_SCORING_PANEL_TITLE", "Scoring-Optionen" },
    { "IDS_STP_SETTING_ADVANCED_SCORING_INFO", "Unsicherheitsfaktor ist ein Prozentwert, der die Zunahme der Unsicherheit bei Vorhersagen in der Zukunft darstellt." +
                                                " Die Ober- und Untergrenze der Vorhersageunsicherheit nimmt bei jedem in die Zukunft reichenden Schritt um diesen Prozentsatz zu." },
    { "IDS_STP_SETTING_ADVANCED_SCORING_FACTOR", "Unsicherheitsfaktor (%):" },
    { "IDK_STP_SETTING_ADVANCED_SCORING_FACTOR_KEY", 85 }, //U

    { "IDS_STP_SETTING_SAVE_TITLE", "Speichern" },
    { "IDS_STP_SETTING_SAVE_INFO", "Einstellungen zum Speichern neuer Felder und Dateien" },
    { "IDS_STP_SETTING_SAVE_SCORING_TITLE", "Scoring" },
    { "IDS_STP_SETTING_SAVE_SCORING_NO_SCORE", "Kein Scoring" },
    { "IDK_STP_SETTING_SAVE_SCORING_NO_SCORE_KEY", 78 }, //N
    { "IDS_STP_SETTING_SAVE_SCORING_SCORE_OPEN", "Scoring f\u00fcr offenes Dataset" },
    { "IDK_STP_SETTING_SAVE_SCORING_SCORE_OPEN_KEY", 79 }, //O
    { "IDS_STP_SETTING_SAVE_SCORING_SCORE_SPSS", "Scoring f\u00fcr SPSS-Datendatei" },
    { "IDK_STP_SETTING_SAVE_SCORING_SCORE_SPSS_KEY", 67 }, //C
    { "IDS_STP_SETTING_SAVE_SCORING_SCORE_BROWSE", "Durchsuchen..." },
    { "IDK_STP_SETTING_SAVE_SCORING_SCORE_BROWSE_KEY", 82 }, //R
    { "IDS_STP_SETTING_SAVE_SCORING_SCORE_SPSS_LABEL", "Datei:"},
    { "IDK_STP_SETTING_SAVE_SCORING_SCORE_SPSS_LABEL_KEY", 73 }, //I
    { "IDS_STP_SETTING_SAVE_NEW_SCORING_SCORE_BROWSE", "Durchsuchen..." },
    { "IDK_STP_SETTING_SAVE_NEW_SCORING_SCORE_BROWSE_KEY", 69 }, //E
    { "IDS_STP_SETTING_SAVE_NEW_SCORING_SCORE_SPSS_LABEL","Neue gescorte Datei:"},
    { "IDK_STP_SETTING_SAVE_NEW_SCORING_SCORE_SPSS_LABEL_KEY", 78 }, //N
    { "IDS_STP_SETTING_SAVE_NEW_SCORING_SCORE_BROWSE_FILE_TITLE", "Datei speichern" },
    
    { "IDS_STP_KED_SUB_TITLE", "Kerndichtesch\u00e4tzung" },
    { "IDS_STP_KDE_SUB_HELP_INFO", "Wenn die Ereignisdaten auf Koordinaten basieren, k\u00f6nnen Sie anstelle der Felder die Dichte der Punkte (die Kerndichtesch\u00e4tzung) als Ziel oder Pr\u00e4diktor in den Daten verwenden." },
    { "IDS_STP_KDE_SUB_RADIO_GROUP_TITLE", "M\u00f6chten Sie die Dichte verwenden?" }, 
    { "IDS_STP_KDE_SUB_USE_EXISTING", "Felder aus den Daten verwenden" },
    { "IDK_STP_KDE_SUB_USE_EXISTING_KEY", 70 },
    { "IDS_STP_KDE_SUB_CALCULATE", "Kerndichtesch\u00e4tzung f\u00fcr die Koordinaten berechnen" }, 
    { "IDK_STP_KDE_SUB_CALCULATE_KEY", 75 },
    { "IDS_STP_KDE_SUB_ROLE_FOR_KDE", "Rolle f\u00fcr Kerndichtesch\u00e4tzung:" },
    { "IDK_STP_KDE_SUB_ROLE_FOR_KDE_KEY", 82 },
    { "IDS_STP_KDE_SUB_ROLE_VALUES", new String[]{"Ziel", "Pr\u00e4diktor"} },
    { "IDS_STP_KDE_SUB_TIME_FIELD", "Zeitfeld:"},
    { "IDK_STP_KDE_SUB_TIME_FIELD_KEY", 84 }, //T

    { "IDS_STP_SELECT_MAP_SUB_TITLE", "Karte ausw\u00e4hlen"},
    { "IDS_STP_SELECT_MAP_SUB_HELP_INFO", "Bei der r\u00e4umlich-temporalen Prozedur ist nur eine einzelne Karte f\u00fcr die Analyse zul\u00e4ssig. " +
      "Die geladene Kartenspezifikation enth\u00e4lt mehr als eine Karte. W\u00e4hlen Sie die Karte aus, die in dieser Analyse verwendet werden soll."},
    { "IDS_STP_SELECT_MAP_LIST_LABEL",  "Karte ausw\u00e4hlen:"},
    { "IDK_STP_SELECT_MAP_LIST_LABEL_KEY", 83 }, //S

    { "IDS_STEM_GEOSPATIAL_RELATION_SUB_INCREMENT_VALUES", 
    new String[]{"Meilen", "Fu\u00df", "Kilometer", "Meter"} },
    
    { "IDS_STEM_MULTI_FIELD_CHOOSER_TITLE", "Feldauswahl"},
    { "IDS_STEM_MAP_SPEC_ERROR", "Ung\u00fcltige Kartenspezifikationsdatei."},
    { "IDS_STEM_MAP_FILE_ERROR", "Ung\u00fcltige Landkartendatei."},
    { "IDS_STEM_MAP_SETTING_SAME_FIELD", "Es ist nicht m\u00f6glich, dasselbe Feld in einer Zeile zweimal auszuw\u00e4hlen."},
    { "IDS_STEM_MAP_SETTING_UNMATCH_MEASUR", "Die Felder m\u00fcssen dasselbe Messniveau aufweisen, um als einzelnes Feld behandelt zu werden."},
    { "IDS_STEM_OUT_OF_RANGE_VALUE", "Der Eingabewert muss eine Zahl zwischen %s und %s sein."},
    { "IDS_STEM_EXISTING_DATA_SOURCE_ROLE", "Die Rolle %s kann nur einer einzelnen Quelle zugewiesen werden.  M\u00f6chten Sie die Rolle von %s in 'Ausschlie\u00dfen' \u00e4ndern?"},
    { "IDS_STEM_VALIDATE_SAME_TYPE_ERROR", "Die ausgew\u00e4hlte Karte und ausgew\u00e4hlten Datenschl\u00fcssel m\u00fcssen denselben Typ aufweisen ('Stetig' oder 'Zeichenfolge')."},
    { "IDS_STEM_MAP_SPEC_FILE_ERROR", "Die Datei %s ist nicht mehr vorhanden."},
    { "IDS_STEM_MAP_SPEC_DATASET_ERROR", "Das Dataset %s ist nicht mehr vorhanden."},
    { "IDS_STP_SCORE_FILE_IN_USE_ERROR", "Datei %s wird bereits verwendet."}, 
    { "IDS_STP_SCORE_FILE_ALREADY_EXIST_ERROR", "Der Dateiname ist bereits vorhanden. W\u00e4hlen Sie einen anderen Namen aus."}, 
    { "IDS_STP_TIME_INTERVAL_DETECTION_ERROR", "Das Inkrement f\u00fcr das ausgew\u00e4hlte Zeitfeld %s kann nicht gefunden werden. " +
    " M\u00f6glicherweise enth\u00e4lt das Feld nicht gen\u00fcgend Intervalle, um das Inkrement bestimmen zu k\u00f6nnen.  W\u00e4hlen Sie ein anderes Feld aus."}, 
    { "IDS_STP_TIME_INTERVAL_UNMATCH_DATE_FORMAT_ERROR", "Beide Zeitfelder m\u00fcssen dasselbe Format haben, entweder Datum/Uhrzeit oder nur numerisch."}, 
    };

}
