/*
 * Supplies the English text, keyboard mnemonics, option lists, file filters and image file names
 * used by the geospatial modeling wizard and its sub-dialogs, as one list-based resource bundle.
 * All entries live in one static two-column table whose rows pair a lookup key with its value; the
 * bundle machinery reads that table through getContents and answers later key lookups from it. Two
 * static helpers give callers the base name to load the bundle by and the class-path folder that
 * holds the images named in the table. Nothing here changes after class loading, so lookups need
 * no setup beyond loading the bundle.
 */
package com.qualara.java_client.ui.dialogs.STEM.res;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * Keys follow a two-prefix scheme that sets the value's type: IDS_ keys map to a String or a
 * String[], and IDK_ keys map to an Integer key code for a mnemonic. Callers must fetch with the
 * matching accessor: getString on a String[] entry fails with a ClassCastException, and IDK_
 * values come back from getObject and must be cast to Integer.
 */
public class STEMResBundle extends ListResourceBundle {

    /**
     * Slash-separated, with no leading slash and with a trailing slash, which is the form of a
     * class-path resource name. An image name from the table can be appended directly: this folder
     * plus "wizardLogo.png" gives the full resource path of that image.
     */
    private static final String IMAGES_DIR = "com/qualara/java_client/ui/dialogs/STEM/res/images/";

    /**
     * Returns the shared folder constant rather than building a path, so every caller gets the
     * same string to prefix image names with.
     */
    public static String getImageFolder() {
        return IMAGES_DIR;
    }
    /**
     * Gives the base name to pass to ResourceBundle.getBundle. It must stay equal to this class's
     * fully qualified name, because getBundle finds the class from that name and appends locale
     * suffixes to it when searching for translations. It is a plain literal, not taken from the
     * class object, so moving or renaming the class means editing this string too.
     */
    public static String getDefaultResourceBundleName() {
        // Matches the package declared above plus the class name; a mismatch would make getBundle
        // fail with MissingResourceException.
        return "com.qualara.java_client.ui.dialogs.STEM.res.STEMResBundle";
    }

    /**
     * Each row is {key, value}, and neither part may be null, or the first lookup throws
     * NullPointerException when the bundle builds its map. If a key appears more than once, the
     * map is filled in array order, so the later row's value is the one returned. Integer.valueOf
     * boxes the KeyEvent codes because an Object array cannot hold primitives; for letters the
     * code is the upper-case character's value, for example VK_M is 77. The String[] values are
     * created once at class load and handed out as they are, so a caller that writes into one
     * changes it for every later lookup. Strings with %s expect the caller to fill in one argument
     * per placeholder, in order; for example, the out-of-range message takes the lower and then
     * the upper bound.
     */
    private static final Object[][] contents = {
        {"IDS_STEM_DATA_PREP_TITLE", "Prepare Maps for Spatial Temporal Modeling"},
        {"IDS_STEM_MAPS_TAB_TITLE", "Maps"},
        {"IDS_STEM_FIELDS_TAB_TITLE", "Fields"},
        {"IDS_STEMP_SETTTINGS_TAB_TITLE", "Settings"},

        // maps panel
        {"IDS_STEM_MAPS_MAP_TABLE_LABEL", "Maps:"},
        {"IDK_STEM_MAPS_MAP_TABLE_LABEL_KEY", Integer.valueOf(KeyEvent.VK_M)},
        {"IDS_STEM_MAPS_MAP_TABLE_HEADER_ARRARY", new String[] {"Map Name", "Attributes", "Comments"}},

        //fields panel
        {"IDS_STEM_FIELDS_DATA_TABLE_LABEL", "Fields in"},
        {"IDK_STEM_FIELDS_DATA_TABLE_LABEL_KEY", Integer.valueOf(KeyEvent.VK_F)},
        {"IDS_STEM_FIELDS_DATA_TABLE_HEADER_ARRARY", new String[] {"Keep", "fields", "Values"}},
        {"IDS_STEM_FIELDS_DATA_FILE_FILTER_ARRY", new String[] {"(*.csv)", "(*.dbf)", "(*.proj)","(*.sav)"}},
        {"IDS_STEM_FIELDS_DATA_FILE_EXT_ARRY", new String[] { ".csv", ".dbf", ".proj", ".sav"}},
        {"IDS_STEM_FIELDS_OPEN_DATA_FILE_TITLE", "Open a Data Attribute File"},

        //new dialog
        {"IDS_STEM_WIZARD_DLG_TITLE", "STEM Wizard"},
        //step 1
        {"IDS_STEM_STEP_ONE_TITLE", "Geospatial Modeling Wizard"},
        {"IDS_STEM_STEP_ONE_INFO", "Welcome to the Geospatial Modeling Wizard \n\nWith this wizard you can create models that incorprate geospatial (map) information into assocaiton and time series models."},
        {"IDS_STEM_STEP_ONE_IMAGE", "wizardLogo.png"},
        {"IDS_STEM_STEP_ONE_WHAT_TO_DO", "What would you like to do?"},
        {"IDS_STEM_STEP_ONE_CREATE_RULE_BUTTON_LABEL", "Find associations based on event and geospatial data (Geospatial Association Rules)"},
        {"IDK_STEM_STEP_ONE_CREATE_RULE_BUTTON_LABEL_KEY", Integer.valueOf(KeyEvent.VK_R)},
        {"IDS_STEM_STEP_ONE_MAKE_PREDICTION_BUTTON_LABEL", "Create a time series model with geospatial data (Spatio-Temporal Prediction)"},
        {"IDK_STEM_STEP_ONE_MAKE_PREDICTION_BUTTON_LABEL_KEY", Integer.valueOf(KeyEvent.VK_P)},
        {"IDS_STEM_STEP_ONE_SCORE_BUTTON_LABEL", "Score or forecast with an existing geospatial model file"},
        {"IDK_STEM_STEP_ONE_SCORE_BUTTON_LABEL_KEY", Integer.valueOf(KeyEvent.VK_D)},
        {"IDS_STEM_STEP_ONE_NOT_USE_MAP_CHECK", "Do not use a separate map in the model (use only coordinate fields in the data)"},
        {"IDK_STEM_STEP_ONE_NOT_USE_MAP_CHECK_KEY", Integer.valueOf(KeyEvent.VK_D)},
        {"IDS_STEM_STEP_ONE_SCORE_PATH_LABEL", "File:"},
        {"IDK_STEM_STEP_ONE_SCORE_PATH_LABEL_KEY", Integer.valueOf(KeyEvent.VK_F)},
        {"IDS_STEM_STEP_ONE_SCORE_BUTTON", "Browse"},
        {"IDK_STEM_STEP_ONE_SCORE_BUTTON_KEY", Integer.valueOf(KeyEvent.VK_R)},
        {"IDS_STEM_STEP_ONE_XML_FILE_FILTER_ARRY", new String[] { "Extensible Markup Language(*.xml)", "Extensible Markup Language(*.pmml)", "Compressed file(*.zip)"}},
        {"IDS_STEM_STEP_ONE_XML_FILE_EXT_ARRY", new String[] { ".xml", ".pmml", ".zip"}},

        //step 2
        {"IDS_STEM_STEP_TWO_TITLE", "STEM 2 - GSAR Fields"},
        {"IDS_STEM_STEP_TWO_INFOR_TEXT", "Assign the fields from the data sources within the association model.  The Condition is the precursor or input of a rule.  The Prediction is the result or expected consequence of the rule."},
        {"IDS_STEM_STEP_TWO_EVENT_DATA_INFOR_TEXT", "The Event Data is in the active dataset. Each record in the Event Data represents an event or case."},
        {"IDS_STEM_STEP_TWO_PREDEFINED_CHECK", "Use predefined roles"},
        {"IDK_STEM_STEP_TWO_PREDEFINED_CHECK_KEY", Integer.valueOf(KeyEvent.VK_P)},
        {"IDS_STEM_STEP_TWO_DATA_SOURCE_COMBO", "Data Sources"},
        {"IDK_STEM_STEP_TWO_DATA_SOURCE_COMBO_KEY", Integer.valueOf(KeyEvent.VK_D)},
        {"IDS_STEM_STEP_TWO_DATA_SOURCE_COMBO_ARRY", new String[]{"All data sources", "Event Data"}},
        {"IDS_STEM_STEP_TWO_DATA_SOURCE_STP_COMBO_ARRY", new String[]{"All data sources", "Point Density"}},
        {"IDS_STEM_STEP_TWO_EVENT_DATA_TAB", "Event Data"},
        {"IDK_STEM_STEP_TWO_EVENT_DATA_TAB_KEY", Integer.valueOf(KeyEvent.VK_E)},
        {"IDS_STEM_STEP_TWO_GTT_CHECK", "This dataset is a GTT"},
        {"IDK_STEM_STEP_TWO_GTT_CHECK_KEY", Integer.valueOf(KeyEvent.VK_G)},
        {"IDS_STEM_STEP_TWO_SOURCE_LIST", "Fields:"},
        {"IDK_STEM_STEP_TWO_SOURCE_LIST_KEY", Integer.valueOf(KeyEvent.VK_F)},
        {"IDS_STEM_STEP_TWO_BOTH_LIST", "Both (Condition and Prediction):"},
        {"IDK_STEM_STEP_TWO_BOTH_LIST_KEY", Integer.valueOf(KeyEvent.VK_T)},
        {"IDS_STEM_STEP_TWO_CONSEQUENT_LIST", "Condition only:"},
        {"IDK_STEM_STEP_TWO_CONSEQUENT_LIST_KEY", Integer.valueOf(KeyEvent.VK_O)},
        {"IDS_STEM_STEP_TWO_ANTECEDENT_LIST", "Prediction only:"},
        {"IDK_STEM_STEP_TWO_ANTECEDENT_LIST_KEY", Integer.valueOf(KeyEvent.VK_E)},
        {"IDS_STEM_STEP_TWO_PREDEFINED_ROLE", "Use predefined roles"},
        {"IDK_STEM_STEP_TWO_PREDEFINED_ROLE_KEY", Integer.valueOf(KeyEvent.VK_P)},
        {"IDS_STEM_STEP_TWO_CUSTOM_ROLE", "Use custom roles"},
        {"IDK_STEM_STEP_TWO_CUSTOM_ROLE_KEY", Integer.valueOf(KeyEvent.VK_C)},

        // step 2 STP
        {"IDS_STEM_STP_DEFINE_ROLE_INFOR_TEXT", "Assign the fields from the data sources within the Time Series model.  You must assign a time field from each data source in the model."},
        {"IDS_STEM_STP_DEFINE_ROLE_TARGET_LIST", "Target:"},
        {"IDK_STEM_STP_DEFINE_ROLE_TARGET_LIST_KEY", Integer.valueOf(KeyEvent.VK_T)},
        {"IDS_STEM_STP_DEFINE_ROLE_PREDICTOR_LIST", "Predictors:"},
        {"IDK_STEM_STP_DEFINE_ROLE_PREDICTOR_LIST_KEY", Integer.valueOf(KeyEvent.VK_P)},
        {"IDS_STEM_STP_DEFINE_ROLE_TIME_PANEL_TITLE", "Time Fields"},
        {"IDS_STEM_STP_DEFINE_ROLE_TIME_LIST", "Time Fields:"},
        {"IDK_STEM_STP_DEFINE_ROLE_TIME_LIST_KEY", Integer.valueOf(KeyEvent.VK_I)},
        {"IDS_STEM_STP_DEFINE_ROLE_TIME_INFOR_TEXT", "Time fields from different sources must represent the same interval."},
        {"IDS_STEM_STP_DEFINE_ROLE_TIME_STAMP_RADIO", "Time stamp data"},
        {"IDK_STEM_STP_DEFINE_ROLE_TIME_STAMP_RADIO_KEY", Integer.valueOf(KeyEvent.VK_S)},
        {"IDS_STEM_STP_DEFINE_ROLE_CYCLIC_PERIOD_RADIO", "Cyclic periods"},
        {"IDK_STEM_STP_DEFINE_ROLE_CYCLIC_PERIOD_RADIO_KEY", Integer.valueOf(KeyEvent.VK_C)},

        //step 3
        {"IDS_STEM_STEP_THREE_TITLE", "STEM 3 - Select Maps"},
        {"IDS_STEM_STEP_THREE_INFOR_TEXT_1", "Add maps to the model."},
        {"IDS_STEM_STEP_THREE_INFOR_TEXT_2", "Maps must be a shape (shp) file and have an associated database (dbf) file.  You may skip adding maps if the geospatial data is embedded in the data or if you don't want to use geospatial data in the model.  (The Relationship value is only used for association models.)"},
        {"IDS_STEM_STEP_THREE_LOAD_MAP_SPEC_BUTTON", "Load a Map Specification"},
        {"IDK_STEM_STEP_THREE_LOAD_MAP_SPEC_BUTTON_KEY", Integer.valueOf(KeyEvent.VK_L)},
        {"IDS_STEM_MAP_SPEC_STEM_PLAN_FILE_FILTER", "SPSS Map Specification file (*.mplan)"},
        {"IDS_STEM_MAP_SPEC_STEM_PLAN_FILE_FILTER_EXTN", ".mplan"},
        {"IDS_STEM_MAP_SPEC_STEM_PLAN_FILE_TITLE", " Opening a Map Specification file"},
        {"IDS_STEM_XML_FILE_FILTER", "Compressed file(*.zip)"},
        {"IDS_STEM_XML_FILE_FILTER_EXT", ".zip"},
        {"IDS_STEM_XML_FILE_CHHOOSER_TITLE", "Specify Model File"},
        {"IDS_STEM_SHP_FILE_INFO", "A map requires both a .shp and .dbf file.  These files must have the same root name and be contained in the same folder or zip file."},
        {"IDS_STEM_LOAD_MAP_PROGRESS_DLG_TEXT", "Loading preview map..."},

        // map panel for new dialog
        {"IDS_STEM_MAPS_MAP_TABLE_LABEL", "Maps:"},
        {"IDK_STEM_MAPS_MAP_TABLE_LABEL_KEY", Integer.valueOf(KeyEvent.VK_M)},
        {"IDS_STEM_STEP_THREE_MAP_TABLE_HEADER_ARRARY", new String[] {"Map", "Relationship"}},
        {"IDS_STEM_MAPS_ADD_FILE_BUTTON_LABEL", "Add Map File"},
        {"IDK_STEM_MAPS_ADD_FILE_BUTTON_LABEL_KEY", Integer.valueOf(KeyEvent.VK_A)},
        {"IDS_STEM_MAPS_ADD_SERVICE_BUTTON_LABEL", "Add Service"},
        {"IDK_STEM_MAPS_ADD_SERVICE_BUTTON_LABEL_KEY", Integer.valueOf(KeyEvent.VK_S)},
        {"IDS_STEM_MAPS_RELATION_BUTTON_LABEL", "Relationship"},
        {"IDK_STEM_MAPS_RELATION_BUTTON_LABEL_KEY", Integer.valueOf(KeyEvent.VK_R)},
        {"IDS_STEM_STEP_THREE_MAP_RELATIONSHIP_ARRARY", new String[] {"Within", "Close", "Contains", "Cross", "Intersects", "North of", "South of", "East of", "West of" }},
        {"IDS_STEM_MAPS_UP_BUTTON_LABEL", "Move Up"},
        {"IDK_STEM_MAPS_UP_BUTTON_LABEL_KEY", Integer.valueOf(KeyEvent.VK_U)},
        {"IDS_STEM_MAPS_DOWN_BUTTON_LABEL", "Move Down"},
        {"IDK_STEM_MAPS_DOWN_BUTTON_LABEL_KEY", Integer.valueOf(KeyEvent.VK_D)},
        {"IDS_STEM_MAPS_DELETE_BUTTON_LABEL", "Remove"},
        {"IDK_STEM_MAPS_DELETE_BUTTON_LABEL_KEY", Integer.valueOf(KeyEvent.VK_E)},
        {"IDS_STEM_MAPS_PREVIEW_ALL_BUTTON_LABEL", "Preview All"},
        {"IDK_STEM_MAPS_PREVIEW_ALL_BUTTON_LABEL_KEY", Integer.valueOf(KeyEvent.VK_V)},
        {"IDS_STEM_MAPS_PREVIEW_PANEL_LABEL", "Preview"},
        {"IDK_STEM_MAPS_PREVIEW_PANEL_LABEL_KEY", Integer.valueOf(KeyEvent.VK_P)},
        {"IDS_STEM_MAPS_SHP_FILE_FILTER_ARRY", new String[] { "ESRI(*.shp)", "Compressed file(*.zip)" }},
        {"IDS_STEM_MAPS_SHP_FILE_EXT_ARRY", new String[] { ".shp", ".zip"}},
        {"IDS_STEM_MAPS_OPEN_SHP_FILE_TITLE", "Open a ShapeFile"},

        // step 3 STP
        {"IDS_STEM_STEP_MERGE_EVENT_INFOR_TEXT1", "Define Event Data Fields\n\nAll data sources defined as Event Data will be merged into a single data source for the purposes of defining roles.  Use the controls below to select which fields you want to appear in the merged data source. "},
        {"IDS_STEM_STEP_MERGE_EVENT_INFOR_TEXT2", "Fields are automatically mathced by their names, any common fields must have the same type and mearurement level."},
        {"IDS_STEM_FIELDS_MERGE_EVENT_KEEP_BUTTON_LABEL", "Keep All"},
        {"IDK_STEM_FIELDS_MERGE_EVENT_KEEP_BUTTON_LABEL_KEY", Integer.valueOf(KeyEvent.VK_K)},
        {"IDS_STEM_FIELDS_MERGE_EVENT_EXCLUDE_BUTTON_LABEL", "Exclude All"},
        {"IDK_STEM_FIELDS_MERGE_EVENT_EXCLUDE_BUTTON_LABEL_KEY", Integer.valueOf(KeyEvent.VK_E)},
        {"IDS_STEM_FIELDS_MERGE_EVENT_FILTER_LABEL", "Filter"},
        {"IDK_STEM_FIELDS_MERGE_EVENT_FILTER_LABEL_KEY", Integer.valueOf(KeyEvent.VK_F)},
        {"IDS_STEM_FIELDS_MERGE_EVENT_FILTER_VALUE_COMMON", "common fields only"},
        {"IDS_STEM_FIELDS_MERGE_EVENT_FILTER_VALUE_ALL", "All data sources"},
        {"IDS_STEM_FIELDS_MERGE_EVENT_TABLE_HEADER_ARRARY", new String[] {"Data Sources", "Field", "Type", "Measurement", "Keep" } },
        {"IDS_STEM_FIELDS_MERGE_EVENT_TABLE_LABEL", "Available Fields"},
        {"IDK_STEM_FIELDS_MERGE_EVENT_TABLE_LABEL_KEY", Integer.valueOf(KeyEvent.VK_A)},
        {"IDS_STEM_FIELDS_MERGE_EVENT_TYPE_STRING", "String"},
        {"IDS_STEM_FIELDS_MERGE_EVENT_TYPE_NUMERIC", "Numeric"},

        //step 4
        {"IDS_STEM_STEP_FOUR_TITLE", "STEM 4 - Add Context Data"},
        {"IDS_STEM_STEM_HELP_INFOR_TEXT", "Data Sources\n\nAdd datasets to the model.  The active dataset and data from any Maps Files are automatically added to the list below.  You may also add any open datasets or data files to the list.  All data source must be associated with the maps using either coordinates or keys."},
        {"IDS_STEM_GSAR_CONTEXT_INFOR_TEXT", "(Context data is data about the map.  There must be at least one context dataset)"},
        {"IDS_STEM_GSAR_EVNET_INFOR_TEXT", "(Event data represent events that occurred on the map and are represented as points.  There must be at least one event data source and all event data must have the same association.)"},
        {"IDS_STEM_STP_CONTEXT_INFOR_TEXT", "(Context data is data about the map.  The context dataset is required.)"},
        {"IDS_STEM_STP_POINT_DENSITY_INFOR_TEXT", "(The point Density data source is optional.  It is only used when calculating the Kernel Density Estimate, KDE.)"},
        {"IDS_STEM_FIELDS_SOURCE_TABLE_LABEL", "Context Data:"},
        {"IDK_STEM_FIELDS_SOURCE_TABLE_LABEL_KEY", Integer.valueOf(KeyEvent.VK_C)},
        {"IDS_STEM_FIELDS_SOURCE_TABLE_HEADER_ARRARY", new String[] { "Source", "Name", "Status", "Spatial Association" } },
        {"IDS_STEM_FIELDS_SOURCE_TABLE_ROLE_ARRARY", new String[] { "Event", "Context", "Exclude" } },
        {"IDS_STEM_FIELDS_SOURCE_TABLE_ROLE_STP_ARRARY", new String[] { "Point Density", "Context", "Exclude" } },
        {"IDS_STEM_FIELDS_ADD_BUTTON_LABEL", "Add"},
        {"IDK_STEM_FIELDS_ADD_BUTTON_LABEL_KEY", Integer.valueOf(KeyEvent.VK_A)},
        {"IDS_STEM_FIELDS_VALIDATE_BUTTON_LABEL", "Validate Key"},
        {"IDK_STEM_FIELDS_VALIDATE_BUTTON_LABEL_KEY", Integer.valueOf(KeyEvent.VK_V)},
        {"IDS_STEM_FIELDS_ASSOCIATE_BUTTON_LABEL", "Associate..."},
        {"IDK_STEM_FIELDS_ASSOCIATE_BUTTON_LABEL_KEY", Integer.valueOf(KeyEvent.VK_S)},
        {"IDS_STEM_FIELDS_DELETE_BUTTON_LABEL", "Remove"},
        {"IDK_STEM_FIELDS_DELETE_BUTTON_LABEL_KEY", Integer.valueOf(KeyEvent.VK_R)},
        {"IDS_STEM_FIELDS_SOURCE_CONTEXT_ID", "Context"},
        {"IDS_STEM_FIELDS_SOURCE_EVENT_DATA_ID", "Event Data"},
        {"IDS_STEM_FIELDS_SOURCE_PINT_DENSITY_ID", "Point Density"},
        {"IDS_STEM_FIELDS_EVNET_SOURCE_TABLE_LABEL", "Event Data:"},
        {"IDK_STEM_FIELDS_EVNET_SOURCE_TABLE_LABEL_KEY", Integer.valueOf(KeyEvent.VK_E)},
        {"IDS_STEM_FIELDS_POINT_DENSITY_SOURCE_TABLE_LABEL", "Point Density:"},
        {"IDK_STEM_FIELDS_POINT_DENSITY_SOURCE_TABLE_LABEL_KEY", Integer.valueOf(KeyEvent.VK_E)},
        {"IDS_STEM_FIELDS_EVNET_ADD_BUTTON_LABEL", "Add"},
        {"IDK_STEM_FIELDS_EVNET_ADD_BUTTON_LABEL_KEY", Integer.valueOf(KeyEvent.VK_D)},
        {"IDS_STEM_FIELDS_EVNET_VALIDATE_BUTTON_LABEL", "Validate Key"},
        {"IDK_STEM_FIELDS_EVNET_VALIDATE_BUTTON_LABEL_KEY", Integer.valueOf(KeyEvent.VK_K)},
        {"IDS_STEM_FIELDS_EVNET_ASSOCIATE_BUTTON_LABEL", "Associate..."},
        {"IDK_STEM_FIELDS_EVNET_ASSOCIATE_BUTTON_LABEL_KEY", Integer.valueOf(KeyEvent.VK_I)},
        {"IDS_STEM_FIELDS_EVNET_DELETE_BUTTON_LABEL", "Remove"},
        {"IDK_STEM_FIELDS_EVNET_DELETE_BUTTON_LABEL_KEY", Integer.valueOf(KeyEvent.VK_M)},

        {"IDS_STEM_CONTEXT_DATA_MAP_ASSOC_DEFAULT", "Association needed"},
        {"IDS_STEM_CONTEXT_DATA_MAP_ASSOC_SET", "Association set"},
        {"IDS_STEM_CONTEXT_DATA_SOURCE_DEFAULT", "Active Dataset"},
        {"IDS_STEM_CONTEXT_DATA_DEFAULT_KEY", "Default Identifier"},
        {"IDS_STEM_CONTEXT_DATA_DUPLICATE_ID", "This name already exists."},
        {"IDS_STEM_CONTEXT_DATA_GSAR_ASSOC_NOT_SAME", "All event data sources must have the same association method, either coordinates or keys.  Either change the selected event data sources or make their association methods consistent."},
        {"IDS_STEM_CONTEXT_DATA_GSAR_MAP_GEO_TYPE_NOT_SAME", "When using keys for multiple event data sources, the maps associated with those data sources must have the same feature types.  Either change the selected event data source or select different maps."},
        {"IDS_STEM_CONTEXT_DATA_STP_TOO_FEW_CONT_FIELDS", "All data sources must have at least one field that can be used as a time increment in the analysis"},
        {"IDS_STEM_CONTEXT_DATA_STATUS_NOT_SET_IMAGE", "NotSet.png"},
        {"IDS_STEM_CONTEXT_DATA_STATUS_NOT_SET_SMALL_IMAGE", "NotSetSmall.png"},
        {"IDS_STEM_CONTEXT_DATA_STATUS_SET_IMAGE", "AssocSet.png"},
        {"IDS_STEM_CONTEXT_DATA_STATUS_SET_SMALL_IMAGE", "AssocSetSmall.png"},

        //step 5
        {"IDS_STEM_STEP_FIVE_TITLE", "STEM 5 - GSAR Context Fields"},
        {"IDS_STEM_STEP_FIVE_FIELDS_TABLE_LABEL", "Context Fields"},
        {"IDK_STEM_STEP_FIVE_FIELDS_TABLE_LABEL_KEY", Integer.valueOf(KeyEvent.VK_C)},
        {"IDS_STEM_STEP_FIVE_FIELDS_TABLE_HEADER_ARRARY", new String[] { "Name", "Label", "Role", "Aggregation" } },
        {"IDS_STEM_STEP_FIVE_FIELDS_ROLE_ARRARY", new String[] { "Target", "Predictor", "Both" } },
        {"IDS_STEM_STEP_FIVE_FIELDS_TABLE_AGGREGATION_ARRARY", new String[] {"Use default", "Mean", "Median", "Sum"} },
        {"IDS_STEM_STEP_FIVE_FIELDS_TABLE_AGGR_ORDINAL_ARRARY",new String[] {"Use default", "Median", "Mode", "Highest", "Lowest"} },
        {"IDS_STEM_STEP_FIVE_FIELDS_AGGREGATION_ARRARY", new String[] {"Mean", "Median", "Sum"}  },
        {"IDS_STEM_STEP_FIVE_FIELDS_AGGR_ORDINAL_ARRARY", new String[] {"Median", "Mode", "Highest", "Lowest"} },
        {"IDS_STEM_BIN_AGGRE_DEFAULT", "Use default"},
        {"IDS_STEM_BIN_AGGRE_MEAN", "Mean"},
        {"IDS_STEM_BIN_AGGRE_MEDIAN", "Median"},
        {"IDS_STEM_BIN_AGGRE_MODE", "Mode"},
        {"IDS_STEM_BIN_AGGRE_SUM", "Sum"},
        {"IDS_STEM_BIN_AGGRE_HIGH", "Highest"},
        {"IDS_STEM_BIN_AGGRE_LOW", "Lowest"},
        {"IDS_STEM_STEP_FIVE_AGGREGATE_MAP_CHECK", "Aggregate the map"},
        {"IDK_STEM_STEP_FIVE_AGGREGATE_MAP_CHECK_KEY", Integer.valueOf(KeyEvent.VK_M)},

        //step 6
        {"IDS_STEM_STEP_SIX_TITLE", "STEM 6 - Associate Data to Maps"},
        {"IDS_STEM_STEP_SIX_EVENT_LABEL", "Event Data"},
        {"IDK_STEM_STEP_SIX_EVENT_LABEL_KEY", Integer.valueOf(KeyEvent.VK_E)},
        {"IDS_STEM_STEP_SIX_COORDINATES_RADIO", "Coordinates"},
        {"IDK_STEM_STEP_SIX_COORDINATES_RADIO_KEY", Integer.valueOf(KeyEvent.VK_C)},
        {"IDS_STEM_STEP_SIX_COORDINATES_X", "X(longitude):"},
        {"IDK_STEM_STEP_SIX_COORDINATES_X_KEY", Integer.valueOf(KeyEvent.VK_X)},
        {"IDS_STEM_STEP_SIX_COORDINATES_Y", "Y(latitude):"},
        {"IDK_STEM_STEP_SIX_COORDINATES_Y_KEY", Integer.valueOf(KeyEvent.VK_Y)},
        {"IDS_STEM_STEP_SIX_MAP", "Map:"},
        {"IDK_STEM_STEP_SIX_MAP_KEY", Integer.valueOf(KeyEvent.VK_M)},
        {"IDS_STEM_STEP_SIX_MAP_KEY", "Map Key:"},
        {"IDK_STEM_STEP_SIX_MAP_KEY_KEY", Integer.valueOf(KeyEvent.VK_A)},
        {"IDS_STEM_STEP_SIX_DATA_KEY", "Data Key:"},
        {"IDK_STEM_STEP_SIX_DATA_KEY_KEY", Integer.valueOf(KeyEvent.VK_D)},
        {"IDS_STEM_STEP_SIX_KEY_RADIO", "Key"},
        {"IDK_STEM_STEP_SIX_KEY_RADIO_KEY", Integer.valueOf(KeyEvent.VK_K)},
        {"IDS_STEM_STEP_SIX_CONTEXT_DATA_TABLE_LABEL", "Context Data"},
        {"IDK_STEM_STEP_SIX_CONTEXT_DATA_TABLE_LABEL_KEY", Integer.valueOf(KeyEvent.VK_C)},
        {"IDS_STEM_STEP_SIX_CONTEXT_DATA_TABLE_HEADER_ARRARY", new String[] { "Name", "Map", "Map Key", "Data Key" } },
        {"IDS_STEM_STEP_SIX_VALIDATE_BUTTON", "Validate Key Pairs"},
        {"IDK_STEM_STEP_SIX_VALIDATE_BUTTON_KEY", Integer.valueOf(KeyEvent.VK_V)},

        //step 7
        {"IDS_STEM_STEP_SEVEN_TITLE", "STEM 7 - Model Parameters and Options"},
        {"IDS_STEM_STEP_SEVEN_INFO_TEXT", "Choose settings for building the model and the output."},
        {"IDS_STEM_STEP_SEVEN_SIDEBAR_LABEL", "Select an item:"},
        {"IDK_STEM_STEP_SEVEN_SIDEBAR_LABEL_KEY", Integer.valueOf(KeyEvent.VK_S)},

        {"IDS_STEM_STEP_SEVEN_OUTPUT_SETTIMG_INFO", "Settings for what output to produce"},
        {"IDS_STEM_STEP_SEVEN_RULE_BUIDING_TITLE", "Rule Building"},
        {"IDS_STEM_STEP_SEVEN_OUTPUT_TITLE", "Output"},
        {"IDS_STEM_STEP_SEVEN_SAVE_TITLE", "Save"},
        {"IDS_STEM_STEP_SEVEN_AGGREGATION_TITLE", "Binning and Aggregation"},

        {"IDS_STEM_STEP_SEVEN_OUTPUT_RULE_TABLE_TITLE", "Rules Tables"},
        {"IDS_STEM_STEP_SEVEN_OUTPUT_CREATE_TABLE_LABEL", "Create tables for the following"},
        {"IDS_STEM_STEP_SEVEN_OUTPUT_RULE_CONF", "Confidence"},
        {"IDK_STEM_STEP_SEVEN_OUTPUT_RULE_CONF_KEY", Integer.valueOf(KeyEvent.VK_C)},
        {"IDS_STEM_STEP_SEVEN_OUTPUT_RULE_SUPPORT", "Rule Support"},
        {"IDK_STEM_STEP_SEVEN_OUTPUT_RULE_SUPPORT_KEY", Integer.valueOf(KeyEvent.VK_R)},
        {"IDS_STEM_STEP_SEVEN_OUTPUT_RULE_LIFT", "Lift"},
        {"IDK_STEM_STEP_SEVEN_OUTPUT_RULE_LIFT_KEY", Integer.valueOf(KeyEvent.VK_L)},
        {"IDS_STEM_STEP_SEVEN_OUTPUT_RULE_ANTE", "Condition support"},
        {"IDK_STEM_STEP_SEVEN_OUTPUT_RULE_ANTE_KEY", Integer.valueOf(KeyEvent.VK_O)},
        {"IDS_STEM_STEP_SEVEN_OUTPUT_RULE_DEPLOY", "Deployment"},
        {"IDK_STEM_STEP_SEVEN_OUTPUT_RULE_DEPLOY_KEY", Integer.valueOf(KeyEvent.VK_D)},

        {"IDS_STEM_STEP_SEVEN_OUTPUT_RULE_TO_SHOW_LABEL", "Rules to display"},
        {"IDS_STEM_STEP_SEVEN_OUTPUT_RULE_UP_TO", "Up to"},
        {"IDK_STEM_STEP_SEVEN_OUTPUT_RULE_UP_TO_KEY", Integer.valueOf(KeyEvent.VK_U)},
        {"IDS_STEM_STEP_SEVEN_OUTPUT_RULE_ALL", "All"},
        {"IDK_STEM_STEP_SEVEN_OUTPUT_RULE_ALL_KEY", Integer.valueOf(KeyEvent.VK_L)},
        {"IDS_STEM_STEP_SEVEN_OUTPUT_RULE_NUM", "Number:"},
        {"IDK_STEM_STEP_SEVEN_OUTPUT_RULE_NUM_KEY", Integer.valueOf(KeyEvent.VK_N)},

        {"IDS_STEM_STEP_SEVEN_OUTPUT_CREATE_MAP_TITLE", "Map"},
        {"IDS_STEM_STEP_SEVEN_OUTPUT_CREATE_MAP_LABEL", "Create maps for the following"},
        {"IDS_STEM_STEP_SEVEN_OUTPUT_MAP_CONF", "Confidence"},
        {"IDK_STEM_STEP_SEVEN_OUTPUT_MAP_CONF_KEY", Integer.valueOf(KeyEvent.VK_F)},
        {"IDS_STEM_STEP_SEVEN_OUTPUT_MAP_SUPPORT", "Rule support"},
        {"IDK_STEM_STEP_SEVEN_OUTPUT_MAP_SUPPORT_KEY", Integer.valueOf(KeyEvent.VK_E)},
        {"IDS_STEM_STEP_SEVEN_OUTPUT_MAP_LIFT", "Lift"},
        {"IDK_STEM_STEP_SEVEN_OUTPUT_MAP_LIFT_KEY", Integer.valueOf(KeyEvent.VK_T)},
        {"IDS_STEM_STEP_SEVEN_OUTPUT_MAP_ANTE", "Condition support"},
        {"IDK_STEM_STEP_SEVEN_OUTPUT_MAP_ANTE_KEY", Integer.valueOf(KeyEvent.VK_P)},
        {"IDS_STEM_STEP_SEVEN_OUTPUT_MAP_DEPLOY", "Deployment"},
        {"IDK_STEM_STEP_SEVEN_OUTPUT_MAP_DEPLOY_KEY", Integer.valueOf(KeyEvent.VK_Y)},
        {"IDS_STEM_STEP_SEVEN_OUTPUT_MAP_NUM", "Max rules to display:"},
        {"IDK_STEM_STEP_SEVEN_OUTPUT_MAP_NUM_KEY", Integer.valueOf(KeyEvent.VK_X)},

        {"IDS_STEM_STEP_SEVEN_OUTPUT_WORDLE_TITLE", "Sortable Word Cloud of Rules"},
        {"IDS_STEM_STEP_SEVEN_OUTPUT_WORDLE_CHECK", "Create a sortable Word Cloud"},
        {"IDK_STEM_STEP_SEVEN_OUTPUT_WORDLE_CHECK_KEY", Integer.valueOf(KeyEvent.VK_W)},
        {"IDS_STEM_STEP_SEVEN_OUTPUT_WORDLE_SORT", "Default sort:"},
        {"IDK_STEM_STEP_SEVEN_OUTPUT_WORDLE_SORT_KEY", Integer.valueOf(KeyEvent.VK_R)},
        {"IDS_STEM_STEP_SEVEN_OUTPUT_WORDLE_SORT_ARRARY", new String[] {"Confidence", "Support", "Lift", "Condition support", "Deployability"} },
        {"IDS_STEM_STEP_SEVEN_OUTPUT_WORDLE_NUL_RULES", "Max rules to display:"},
        {"IDK_STEM_STEP_SEVEN_OUTPUT_WORDLE_NUL_RULES_KEY", Integer.valueOf(KeyEvent.VK_A)},

        {"IDS_STEM_STEP_SEVEN_OUTPUT_MODEL_TITLE", "Model Information Tables"},
        {"IDS_STEM_STEP_SEVEN_OUTPUT_MODEL_TRANS", "Field transformations"},
        {"IDK_STEM_STEP_SEVEN_OUTPUT_MODEL_TRANS_KEY", Integer.valueOf(KeyEvent.VK_T)},
        {"IDS_STEM_STEP_SEVEN_OUTPUT_MODEL_SUMMARY", "Records summary"},
        {"IDK_STEM_STEP_SEVEN_OUTPUT_MODEL_SUMMARY_KEY", Integer.valueOf(KeyEvent.VK_M)},
        {"IDS_STEM_STEP_SEVEN_OUTPUT_MODEL_RULE_STATS", "Rule statistics"},
        {"IDK_STEM_STEP_SEVEN_OUTPUT_MODEL_RULE_STATS_KEY", Integer.valueOf(KeyEvent.VK_C)},
        {"IDS_STEM_STEP_SEVEN_OUTPUT_MODEL_FREQ_ITEM", "Most frequent items"},
        {"IDK_STEM_STEP_SEVEN_OUTPUT_MODEL_FREQ_ITEM_KEY", Integer.valueOf(KeyEvent.VK_I)},
        {"IDS_STEM_STEP_SEVEN_OUTPUT_MODEL_FREQ_FIELDS", "Most frequent fields"},
        {"IDK_STEM_STEP_SEVEN_OUTPUT_MODEL_FREQ_FIELDS_KEY", Integer.valueOf(KeyEvent.VK_Q)},
        {"IDS_STEM_STEP_SEVEN_OUTPUT_MODEL_EXCLUDE_INPUT", "Excluded inputs"},
        {"IDK_STEM_STEP_SEVEN_OUTPUT_MODEL_EXCLUDE_INPUT_KEY", Integer.valueOf(KeyEvent.VK_X)},

        {"IDS_STEM_STEP_SEVEN_SAVE_SETTIMG_INFO", "Settings for saving new fields and files"},
        {"IDS_STEM_STEP_SEVEN_SAVE_PMML_CHECK", "Save the PMML for the model"},
        {"IDK_STEM_STEP_SEVEN_SAVE_PMML_CHECK_KEY", Integer.valueOf(KeyEvent.VK_S)},
        {"IDS_STEM_STEP_SEVEN_SAVE_PMML_FILED", "File:"},
        {"IDK_STEM_STEP_SEVEN_SAVE_PMML_FILED_KEY", Integer.valueOf(KeyEvent.VK_F)},
        {"IDS_STEM_STEP_SEVEN_SAVE_PMML_BUTTON", "Browse..."},
        {"IDK_STEM_STEP_SEVEN_SAVE_PMML_BUTTON_KEY", Integer.valueOf(KeyEvent.VK_B)},

        {"IDS_STEM_STEP_SEVEN_SAVE_MAP_CHECK", "Save the map and context data as a map specification"},
        {"IDK_STEM_STEP_SEVEN_SAVE_MAP_CHECK_KEY", Integer.valueOf(KeyEvent.VK_M)},
        {"IDS_STEM_STEP_SEVEN_SAVE_MAP_TITLE", "Save Map Specification"},
        {"IDS_STEM_STEP_SEVEN_SAVE_MAP_FIELD", "File:"},
        {"IDK_STEM_STEP_SEVEN_SAVE_MAP_FIELD_KEY", Integer.valueOf(KeyEvent.VK_I)},
        {"IDS_STEM_STEP_SEVEN_SAVE_MAP_BUTTON", "Browse..."},
        {"IDK_STEM_STEP_SEVEN_SAVE_MAP_BUTTON_KEY", Integer.valueOf(KeyEvent.VK_R)},
        {"IDS_STEM_STEP_SEVEN_SAVE_COPY_MAP", "Copy any map and file into the specification"},
        {"IDK_STEM_STEP_SEVEN_SAVE_COPY_MAP_KEY", Integer.valueOf(KeyEvent.VK_S)},

        {"IDS_STEM_STEP_SEVEN_SAVE_TARGET_TITLE", "Target Values"},
        {"IDS_STEM_STEP_SEVEN_SAVE_TARGET_INFO", "Predicted values for seleced consequent fields"},
        {"IDS_STEM_STEP_SEVEN_SAVE_TARGET_LABEL", "Targets:"},
        {"IDK_STEM_STEP_SEVEN_SAVE_PMML_FILED_KEY", Integer.valueOf(KeyEvent.VK_T)},

        {"IDS_STEM_STEP_SEVEN_SAVE_BEST_RULE_TITLE", "Best Rules Fields"},
        {"IDS_STEM_STEP_SEVEN_SAVE_BEST_RULE_INFO", "Fields containing the best rules for each case in the data."},
        {"IDS_STEM_STEP_SEVEN_SAVE_BEST_RULE_NUM_LABEL", "Number of best rules:"},
        {"IDK_STEM_STEP_SEVEN_SAVE_BEST_RULE_NUM_LABEL_KEY", Integer.valueOf(KeyEvent.VK_U)},
        {"IDS_STEM_STEP_SEVEN_SAVE_BEST_RULE_NAME_LABEL", "Name Prefix:"},
        {"IDK_STEM_STEP_SEVEN_SAVE_BEST_RULE_NAME_LABEL_KEY", Integer.valueOf(KeyEvent.VK_P)},

        {"IDS_STEM_SETTINGS_SAVE_SCORING_PANEL_TITLE", "Scoring"},
        {"IDS_STEM_SETTINGS_SAVE_SCORING_LIST_LABEL", "Data Sources to Score:"},
        {"IDK_STEM_SETTINGS_SAVE_SCORING_LIST_LABEL_KEY", Integer.valueOf(KeyEvent.VK_D)},
        {"IDS_STEM_SETTINGS_SAVE_SCORING_PANEL_MESSAGE", "Data sources that are not open will be opened as new datasets for scoring."},

        {"IDS_STEM_STEP_SEVEN_BUIDING_INFO", "Settings for how the rules are built"},
        {"IDS_STEM_STEP_SEVEN_BUIDING_ITEM_PER_RULE_TITLE", "Items Per Rule"},
        {"IDS_STEM_STEP_SEVEN_BUIDING_ITEM_PER_RULE_INFO", "Total maximum cannot exceed 10"},
        {"IDS_STEM_STEP_SEVEN_BUIDING_ITEM_PER_RULE_MAX_CONSEQ", "Maximum predictions:"},
        {"IDK_STEM_STEP_SEVEN_BUIDING_ITEM_PER_RULE_MAX_CONSEQ_KEY", Integer.valueOf(KeyEvent.VK_M)},
        {"IDS_STEM_STEP_SEVEN_BUIDING_ITEM_PER_RULE_MAX_ANTE", "Maximum conditions:"},
        {"IDK_STEM_STEP_SEVEN_BUIDING_ITEM_PER_RULE_MAX_ANTE_KEY", Integer.valueOf(KeyEvent.VK_A)},

        {"IDS_STEM_STEP_SEVEN_BUIDING_RULE_CRIT_TITLE", "Rule Criteria"},
        {"IDS_STEM_STEP_SEVEN_BUIDING_RULE_CRIT_INFO", "Rules must meet the following criteria values to be considered"},
        {"IDS_STEM_STEP_SEVEN_BUIDING_RULE_CRIT_CONF", "Confidence:"},
        {"IDK_STEM_STEP_SEVEN_BUIDING_RULE_CRIT_CONF_KEY", Integer.valueOf(KeyEvent.VK_C)},
        {"IDS_STEM_STEP_SEVEN_BUIDING_RULE_CRIT_SUPPORT", "Rule Support:"},
        {"IDK_STEM_STEP_SEVEN_BUIDING_RULE_CRIT_SUPPORT_KEY", Integer.valueOf(KeyEvent.VK_S)},
        {"IDS_STEM_STEP_SEVEN_BUIDING_RULE_CRIT_LIFT", "Lift:"},
        {"IDK_STEM_STEP_SEVEN_BUIDING_RULE_CRIT_LIFT_KEY", Integer.valueOf(KeyEvent.VK_L)},
        {"IDS_STEM_STEP_SEVEN_BUIDING_RULE_CRIT_ANTE", "Condition Support:"},
        {"IDK_STEM_STEP_SEVEN_BUIDING_RULE_CRIT_ANTE_KEY", Integer.valueOf(KeyEvent.VK_O)},

        {"IDS_STEM_STEP_SEVEN_BUIDING_EXCLUDE_TITLE", "Exclude Pair"},
        {"IDS_STEM_STEP_SEVEN_BUIDING_EXCLUDE_TABLE_LABEL", "Ignore rules with these pairs:"},
        {"IDK_STEM_STEP_SEVEN_BUIDING_EXCLUDE_TABLE_LABEL_KEY", Integer.valueOf(KeyEvent.VK_I)},

        {"IDS_STEM_STEP_SEVEN_BUIDING_TREAT_TITLE", "Treat as Same"},
        {"IDS_STEM_STEP_SEVEN_BUIDING_TREAT_TABLE_LABEL", "Treat these fields as the same:"},
        {"IDK_STEM_STEP_SEVEN_BUIDING_TREAT_TABLE_LABEL_KEY", Integer.valueOf(KeyEvent.VK_T)},

        {"IDS_STEM_STEP_SEVEN_BINNING_INFO", "Default aggregation and binning"},
        {"IDS_STEM_STEP_SEVEN_DEFAULT_AGGRAGATION", "Continuous:"},
        {"IDK_STEM_STEP_SEVEN_DEFAULT_AGGRAGATION_KEY", Integer.valueOf(KeyEvent.VK_C)},
        {"IDS_STEM_STEP_SEVEN_DEFAULT_ORDINAL", "Ordinal:"},
        {"IDK_STEM_STEP_SEVEN_DEFAULT_ORDINAL_KEY", Integer.valueOf(KeyEvent.VK_O)},
        {"IDS_STEM_STEP_SEVEN_DEFAULT_AGGRAGATION_ARRARY", new String[] { "Mean", "Median", "Mode", "Sum" } },

        {"IDS_STEM_STEP_SEVEN_BINNING_AUTO_BIN", "Number of bins:"},
        {"IDK_STEM_STEP_SEVEN_BINNING_AUTO_BIN_KEY", Integer.valueOf(KeyEvent.VK_U)},
        {"IDS_STEM_STEP_SEVEN_BINNING_CONT_FIELD_TABLE", "Custom settings for specific fields:"},
        {"IDK_STEM_STEP_SEVEN_BINNING_CONT_FIELD_TABLE_KEY", Integer.valueOf(KeyEvent.VK_T)},
        {"IDS_STEM_STEP_SEVEN_BINNING_CONT_FIELD_TABLE_HEADER", new String[] { "Source", "Field", "Aggregation", "Bins" } },

        //finish
        {"IDS_STEM_FINISH_TITLE", "Geospatial Modeling Wizard"},
        {"IDS_STEM_FINISH_PREVIEW_LABEL", "Preview"},
        {"IDK_STEM_FINISH_PREVIEW_LABEL_KEY", Integer.valueOf(KeyEvent.VK_P)},
        {"IDS_STEM_FINISH_RUN_RADIO", "Run Model"},
        {"IDK_STEM_FINISH_RUN_RADIO_KEY", Integer.valueOf(KeyEvent.VK_R)},
        {"IDS_STEM_FINISH_PASTE_RADIO", "Paste Syntax"},
        {"IDK_STEM_FINISH_PASTE_RADIO_KEY", Integer.valueOf(KeyEvent.VK_P)},

        //add context window
        {"IDS_STEM_ADD_CONTEXT_SUB_TITLE", "Add a Data Source"},
        {"IDS_STEM_ADD_CONTEXT_SUB_INFO", "Add data sources to the model.  You can add the same data source multiple times if you want to use different Spatial Associations with different fields."},
        {"IDS_STEM_ADD_CONTEXT_SUB_OPEN_RADIO", "An open dataset"},
        {"IDK_STEM_ADD_CONTEXT_SUB_OPEN_RADIO_KEY", Integer.valueOf(KeyEvent.VK_O)},
        {"IDS_STEM_ADD_CONTEXT_SUB_MAP_DATA_RADIO", "Data from one of the maps"},
        {"IDK_STEM_ADD_CONTEXT_SUB_MAP_DATA_RADIO_KEY", Integer.valueOf(KeyEvent.VK_D)},
        {"IDS_STEM_ADD_CONTEXT_SUB_CHOOSE_RADIO", "An SPSS Statistics data file (.sav)"},
        {"IDK_STEM_ADD_CONTEXT_SUB_CHOOSE_RADIO_KEY", Integer.valueOf(KeyEvent.VK_S)},
        {"IDS_STEM_ADD_CONTEXT_SUB_BROWSE_BUTTON", "Browse..."},
        {"IDK_STEM_ADD_CONTEXT_SUB_BROWSE_BUTTON_KEY", Integer.valueOf(KeyEvent.VK_B)},
        {"IDS_STEM_ADD_CONTEXT_SUB_INFO1", "Databases and other file format should be opened in the Data Editor first."},
        {"IDS_STEM_ADD_CONTEXT_SUB_BROWSE_FILE_TITLE", "Open File"},
        {"IDS_STEM_ADD_CONTEXT_SUB_FILE_FILTER", new String[] {"SPSS Statistics (*.sav)"}},
        {"IDS_STEM_ADD_CONTEXT_SUB_FILE_EXTENSION", new String[] {".sav"}},
        {"IDS_STEM_ADD_CONTEXT_SUB_ERROR_MESG", "This dataset has some fields with undefined measurement level.  Those fields will not be usable in the model.  Do you want to load this data file anyway?"},

        //geospatial relation dialog
        {"IDS_STEM_GEOSPATIAL_RELATION_SUB_TITLE", "Geospatial Relationship"},
        {"IDS_STEM_GEOSPATIAL_RELATION_SUB_INFO", "The geospatial relationship is used by the model to determine how the events relate to the features in the map.  (This relationship is not used for time series modeling, but you should define it if you plan to use the same map specification for association models.)"},
        {"IDS_STEM_GEOSPATIAL_RELATION_SUB_MAP_LABEL", "Map:"},
        {"IDK_STEM_GEOSPATIAL_RELATION_SUB_MAP_LABEL_KEY", Integer.valueOf(KeyEvent.VK_M)},
        {"IDS_STEM_GEOSPATIAL_RELATION_SUB_LAYER_LABEL", "Layer:"},
        {"IDK_STEM_GEOSPATIAL_RELATION_SUB_LAYER_LABEL_KEY", Integer.valueOf(KeyEvent.VK_L)},
        {"IDS_STEM_GEOSPATIAL_RELATION_SUB_RELA_COMBO_LABEL", "Relationship:"},
        {"IDK_STEM_GEOSPATIAL_RELATION_SUB_RELA_COMBO_LABEL_KEY", Integer.valueOf(KeyEvent.VK_R)},
        {"IDS_STEM_GEOSPATIAL_RELATION_SUB_DISTANCE_LABEL", "Distance:"},
        {"IDK_STEM_GEOSPATIAL_RELATION_SUB_DISTANCE_LABEL_KEY", Integer.valueOf(KeyEvent.VK_D)},
        {"IDS_STEM_GEOSPATIAL_RELATION_SUB_INCRE_COMBO_LABEL", "Increment:"},
        {"IDK_STEM_GEOSPATIAL_RELATION_SUB_INCRE_COMBO_LABEL_KEY", Integer.valueOf(KeyEvent.VK_I)},
        {"IDS_STEM_GEOSPATIAL_RELATION_SUB_MAX_ASSOCIATION", "Max associations:"},
        {"IDK_STEM_GEOSPATIAL_RELATION_SUB_MAX_ASSOCIATION_KEY", Integer.valueOf(KeyEvent.VK_A)},

        //projection coordinate
        {"IDS_STEM_PROJECTION_SUB_TITLE", "Projections and Coordinate System"},
        {"IDS_STEM_PROJECTION_SUB_INFO", "The projection and coordinate system of the added map are not consistent.  All maps must have the same projection and coordinates to be used together in the model.  Select which map will serve as the basis of the projection and coordinate system of the model."},
        {"IDS_STEM_PROJECTION_SUB_RADIO_GROUP_LABEL", "Select a map to use as the basis of the projection and coordinates:"},
        {"IDS_STEM_PROJECTION_SUB_PROJECTON_LABEL", "Projection :"},
        {"IDS_STEM_PROJECTION_SUB_COORDINATE_LABEL", "Coordinate:"},
        {"IDS_STEM_PROJECTION_SUB_USE_CHECK", "Use this selection for all maps added to the model"},
        {"IDK_STEM_PROJECTION_SUB_USE_CHECK_KEY", Integer.valueOf(KeyEvent.VK_U)},

        //select coordinate
        {"IDS_STEM_SELECT_COORDINATE_SUB_TITLE", "Set Coordinate System"},
        {"IDS_STEM_SELECT_COORDINATE_SUB_INFO", "The selected map or specified coordinates do not have a predefined coordinate system.  Without the coordinate system the map cannot be properly plotted and rendered."},
        {"IDS_STEM_SELECT_COORDINATE_SUB_RADIO_GROUP_LABEL", "Select a coordinate system:"},
        {"IDS_STEM_SELECT_COORDINATE_SUB_DEFAULT_GEO", "Default geographic (longitude and latitude)"},
        {"IDK_STEM_SELECT_COORDINATE_SUB_DEFAULT_GEO_KEY", Integer.valueOf(KeyEvent.VK_G)},
        {"IDS_STEM_SELECT_COORDINATE_SUB_SIMEPLE_CARTESIAN", "Simple cartesian (X and Y)"},
        {"IDK_STEM_SELECT_COORDINATE_SUB_SIMEPLE_CARTESIAN_KEY", Integer.valueOf(KeyEvent.VK_S)},
        {"IDS_STEM_SELECT_COORDINATE_SUB_KNOWN_ID", "Use a well known ID"},
        {"IDK_STEM_SELECT_COORDINATE_SUB_KNOWN_ID_KEY", Integer.valueOf(KeyEvent.VK_K)},
        {"IDS_STEM_SELECT_COORDINATE_SUB_KNOWN_ID_FIELD", "WKID:"},
        {"IDK_STEM_SELECT_COORDINATE_SUB_KNOWN_ID_FIELD_KEY", Integer.valueOf(KeyEvent.VK_W)},
        {"IDS_STEM_SELECT_COORDINATE_SUB_COORDINATE", "Use a Coordinate System name"},
        {"IDK_STEM_SELECT_COORDINATE_SUB_COORDINATE_KEY", Integer.valueOf(KeyEvent.VK_C)},
        {"IDS_STEM_SELECT_COORDINATE_SUB_CS_NAME_FIELD", "CS Name:"},
        {"IDK_STEM_SELECT_COORDINATE_SUB_CS_NAME_FIELD_KEY", Integer.valueOf(KeyEvent.VK_N)},
        {"IDS_STEM_SELECT_COORDINATE_SUB_WRONG_WKID_MESG", "The entered Well Known ID is not valid"},
        {"IDS_STEM_SELECT_COORDINATE_SUB_WRONG_CSNAME_MESG", "The entered CS Name is not valid"},

        //select project
        {"IDS_STEM_SELECT_PROJECTION_SUB_TITLE", "Set Projection"},
        {"IDS_STEM_SELECT_PROJECTION_SUB_INFO", "The selected map is missing important information (the projected coordinate system) required to render it correctly.  Which option below best describes your map."},
        {"IDS_STEM_SELECT_PROJECTION_SUB_RADIO_GROUP_LABEL", "Projections:"},
        {"IDS_STEM_SELECT_PROJECTION_SUB_MERCATOR", "A city, region, or country (Mercator)"},
        {"IDK_STEM_SELECT_PROJECTION_SUB_MERCATOR_KEY", Integer.valueOf(KeyEvent.VK_M)},
        {"IDS_STEM_SELECT_PROJECTION_SUB_WINKEL", "A large country, several countries, or continents (Winkel Tripel)"},
        {"IDK_STEM_SELECT_PROJECTION_SUB_WINKEL_KEY", Integer.valueOf(KeyEvent.VK_W)},
        {"IDS_STEM_SELECT_PROJECTION_SUB_EQUATOR_MERCATOR", "An area very close to the equator (Mercator)"},
        {"IDK_STEM_SELECT_PROJECTION_SUB_EQUATOR_MERCATOR_KEY", Integer.valueOf(KeyEvent.VK_A)},
        {"IDS_STEM_SELECT_PROJECTION_SUB_STEREO", "An area close to one of the poles (Stereographic)"},
        {"IDK_STEM_SELECT_PROJECTION_SUB_STEREO_KEY", Integer.valueOf(KeyEvent.VK_S)},

        //binning
        {"IDS_STEM_BINNING_SUB_TITLE", "Bins"},
        {"IDS_STEM_BINNING_SUB_INFO", "Set cut points for binning the selected continuous field"},
        {"IDS_STEM_BINNING_SUB_SELECTED_FIELD_LABEL", "Selected field:"},
        {"IDS_STEM_BINNING_SUB_RADIO_GROUP_LABEL", "Method to use:"},
        {"IDS_STEM_BINNING_SUB_AUTO_BIN", "Automatic binning"},
        {"IDK_STEM_BINNING_SUB_AUTO_BIN_KEY", Integer.valueOf(KeyEvent.VK_A)},
        {"IDS_STEM_BINNING_SUB_MANUAL_BIN", "Manually set cut points"},
        {"IDK_STEM_BINNING_SUB_MANUAL_BIN_KEY", Integer.valueOf(KeyEvent.VK_M)},
        {"IDS_STEM_BINNING_SUB_CUT_TABLE", "Cut Points"},

        {"IDS_STEM_BINNING_SUB_AUTO_BIN_VALUE", "Automatic"},

        //map and data relation
        {"IDS_STEM_DATA_MAP_ASSOC_SUB_TITLE", "Data and Map Association"},
        {"IDS_STEM_DATA_MAP_ASSOC_SUB_LABEL", "Associaton"},
        {"IDS_STEM_DATA_MAP_ASSOC_SUB_DATA_LABEL", "Data Source:"},
        {"IDK_STEM_DATA_MAP_ASSOC_SUB_DATA_LABEL_KEY", Integer.valueOf(KeyEvent.VK_D)},
        {"IDS_STEM_DATA_MAP_ASSOC_SUB_MAP_LABEL", "Map:"},
        {"IDK_STEM_DATA_MAP_ASSOC_SUB_MAP_LABEL_KEY", Integer.valueOf(KeyEvent.VK_M)},
        {"IDS_STEM_DATA_MAP_ASSOC_SUB_BY_KEY", "Key values"},
        {"IDK_STEM_DATA_MAP_ASSOC_SUB_BY_KEY_KEY", Integer.valueOf(KeyEvent.VK_K)},
        {"IDS_STEM_DATA_MAP_ASSOC_SUB_BY_COORDINATE", "Coordinates"},
        {"IDK_STEM_DATA_MAP_ASSOC_SUB_BY_COORDINATE_KEY", Integer.valueOf(KeyEvent.VK_C)},
        {"IDS_STEM_DATA_MAP_ASSOC_SUB_BY_COORDINATE_SYS", "Coordinate system:"},
        {"IDK_STEM_DATA_MAP_ASSOC_SUB_BY_COORDINATE_SYS_KEY", Integer.valueOf(KeyEvent.VK_S)},
        {"IDS_STEM_DATA_MAP_ASSOC_SUB_BY_COORDINATE_WKID", "WKID:"},
        {"IDK_STEM_DATA_MAP_ASSOC_SUB_BY_COORDINATE_WKID_KEY", Integer.valueOf(KeyEvent.VK_W)},
        {"IDS_STEM_DATA_MAP_ASSOC_SUB_BY_COORDINATE_NAME", "Name:"},
        {"IDK_STEM_DATA_MAP_ASSOC_SUB_BY_COORDINATE_NAME_KEY", Integer.valueOf(KeyEvent.VK_N)},
        {"IDS_STEM_DATA_MAP_ASSOC_SUB_KEY_PANEL_TITLE", "Select Keys"},
        {"IDS_STEM_DATA_MAP_ASSOC_SUB_DATASET_LABEL", "Dataset fields:"},
        {"IDK_STEM_DATA_MAP_ASSOC_SUB_DATASET_LABEL_KEY", Integer.valueOf(KeyEvent.VK_F)},
        {"IDS_STEM_DATA_MAP_ASSOC_SUB_DATA_KEY_LABEL", "Data keys:"},
        {"IDK_STEM_DATA_MAP_ASSOC_SUB_DATA_KEY_LABEL_KEY", Integer.valueOf(KeyEvent.VK_A)},
        {"IDS_STEM_DATA_MAP_ASSOC_SUB_MAP_KEY_LABEL", "Available map keys:"},
        {"IDK_STEM_DATA_MAP_ASSOC_SUB_MAP_KEY_LABEL_KEY", Integer.valueOf(KeyEvent.VK_V)},
        {"IDS_STEM_DATA_MAP_ASSOC_SUB_SELECT_MAP_KEY_LABEL", "Map key:"},
        {"IDK_STEM_DATA_MAP_ASSOC_SUB_SELECT_MAP_KEY_LABEL_KEY", Integer.valueOf(KeyEvent.VK_P)},
        {"IDS_STEM_DATA_MAP_ASSOC_SUB_COORDINATES_X", "X (longitude):"},
        {"IDK_STEM_DATA_MAP_ASSOC_SUB_COORDINATES_X_KEY", Integer.valueOf(KeyEvent.VK_X)},
        {"IDS_STEM_DATA_MAP_ASSOC_SUB_COORDINATES_Y", "Y (latitude):"},
        {"IDK_STEM_DATA_MAP_ASSOC_SUB_COORDINATES_Y_KEY", Integer.valueOf(KeyEvent.VK_Y)},
        {"IDS_STEM_DATA_MAP_ASSOC_SUB_COORDINATES_Z", "Z:"},
        {"IDK_STEM_DATA_MAP_ASSOC_SUB_COORDINATES_Z_KEY", Integer.valueOf(KeyEvent.VK_Z)},
        {"IDS_STEM_DATA_MAP_ASSOC_SUB_BY_COORDINATE_SYS_VALUES", new String[]{"Longitude and Latitude", "Simple X and Y", "Specify a Well Known ID", "Specify a Coordinate System Name"}},
        {"IDS_STEM_DATA_MAP_ASSOC_SUB_TABLE_HEADER", new String[]{"Data Key", "Map Key"}},
        {"IDS_STEM_DATA_MAP_ASSOC_SUB_SAME_VAR_ERROR", "The X, Y, and Z coordinates must use different fields"},

        {"IDS_STEM_ASSOC_DISPLAY_KEY", "Key:"},

        //validate keys
        {"IDS_STEM_VALIDATE_KEYS_SUB_TITLE", "Validate Keys"},
        {"IDS_STEM_VALIDATE_KEYS_SUB_DATA_LABEL", "Data key:"},
        {"IDK_STEM_VALIDATE_KEYS_SUB_DATA_LABEL_KEY", Integer.valueOf(KeyEvent.VK_D)},
        {"IDS_STEM_VALIDATE_KEYS_SUB_MAP_LABEL", "Map key:"},
        {"IDK_STEM_VALIDATE_KEYS_SUB_MAP_LABEL_KEY", Integer.valueOf(KeyEvent.VK_M)},
        {"IDS_STEM_VALIDATE_KEYS_SUB_RESULT", "Validation results:"},
        {"IDK_STEM_VALIDATE_KEYS_SUB_RESULT_KEY", Integer.valueOf(KeyEvent.VK_V)},
        {"IDS_STEM_VALIDATE_KEYS_NUM_DATA_KEYS", "Data keys:"},
        {"IDS_STEM_VALIDATE_KEYS_NUM_MAP_KEYS", "Map keys:"},
        {"IDS_STEM_VALIDATE_KEYS_SUB_RECORD_TABLE", "Record Unmatched:"},
        {"IDK_STEM_VALIDATE_KEYS_SUB_RECORD_TABLE_KEY", Integer.valueOf(KeyEvent.VK_R)},
        {"IDS_STEM_VALIDATE_KEYS_SUB_RECORD_TABLE_HEADER", new String[] { "Data key values", "Match to"}},
        {"IDS_STEM_VALIDATE_KEYS_SUB_DATA_SOURCE_LABEL", "Source:"},
        {"IDS_STEM_VALIDATE_KEYS_SUB_MAP_SOURCE_LABEL", "Map:"},
        {"IDS_STEM_VALIDATE_KEYS_SUB_KEY_NAME_LABEL", "Key Name:"},
        {"IDS_STEM_VALIDATE_KEYS_SUB_NUM_KEYS_LABEL", "Number of values:"},
        {"IDS_STEM_VALIDATE_KEYS_SUB_MATCH_LABEL", "Matched values:"},
        {"IDS_STEM_VALIDATE_KEYS_SUB_UN_MATCH_LABEL", "Unmatched values:"},
        {"IDS_STEM_VALIDATE_KEYS_TOO_MANY_UNMATCHED", "There is a large number of unmatched key values, do you want to continue the validation?"},

        //map service
        {"IDS_STEM_MAP_SERVICE_SUB_TITLE", "Connect to a Map Service"},
        {"IDS_STEM_MAP_SERVICE_SUB_MAP_URL_LABEL", "Map Service URL:"},
        {"IDK_STEM_MAP_SERVICE_SUB_MAP_URL_LABEL_KEY", Integer.valueOf(KeyEvent.VK_M)},
        {"IDS_STEM_MAP_SERVICE_SUB_REFRESH_BUTTON", "Refresh"},
        {"IDK_STEM_MAP_SERVICE_SUB_REFRESH_BUTTON_KEY", Integer.valueOf(KeyEvent.VK_R)},
        {"IDS_STEM_MAP_SERVICE_SUB_ALL_MAPS_LABEL", "Available Maps:"},
        {"IDK_STEM_MAP_SERVICE_SUB_ALL_MAPS_LABEL_KEY", Integer.valueOf(KeyEvent.VK_A)},
        {"IDS_STEM_MAP_SERVICE_SUB_ALL_MAPS_ROOT", "Maps"},
        {"IDS_STEM_MAP_SERVICE_SUB_MAP_INFO_LABEL", "Information:"},
        {"IDK_STEM_MAP_SERVICE_SUB_MAP_INFO_LABEL_KEY", Integer.valueOf(KeyEvent.VK_I)},

        //step 7 STP
        {"IDS_STP_SETTING_INFO", "Choose settings for building the model and the output"},
        {"IDS_STP_SETTING_PANLE_LABEL", "Select an item:"},
        {"IDK_STP_SETTING_PANLE_LABEL_KEY", Integer.valueOf(KeyEvent.VK_S)},

        //STP time interval
        {"IDS_STP_SETTING_TIME_INTERVAL_TITLE", "Time Intervals"},
        {"IDS_STP_SETTING_TIME_INTERVAL_INFO", "Settings for setting the time interval and aggregation over time"},
        {"IDS_STP_SETTING_TIME_INTERVAL_FIELD_TABLE_LABEL", "Selected Time Fields:"},
        {"IDK_STP_SETTING_TIME_INTERVAL_FIELD_TABLE_LABEL_KEY", Integer.valueOf(KeyEvent.VK_S)},
        {"IDS_STP_SETTING_TIME_INTERVAL_FIELD_TABLE_HEADER", new String[] { "Source", "Time Field", "Interval" } },
        {"IDS_STP_SETTING_TIME_INTERVAL_AGGREGATION_PANEL_TITLE", "Aggregation"},
        {"IDS_STP_SETTING_TIME_INTERVAL_FF_TABLE_LABEL", "Custom settings for specified fields:"},
        {"IDK_STP_SETTING_TIME_INTERVAL_FF_TABLE_LABEL_KEY", Integer.valueOf(KeyEvent.VK_C)},
        {"IDS_STP_SETTING_TIME_INTERVAL_FF_TABLE_HEADER", new String[] { "Service", "Field", "Aggregation" } },
        {"IDS_STP_SETTING_TIME_INTERVAL_DEFAULT_INFO", "Default settings:"},
        {"IDS_STP_SETTING_TIME_INTERVAL_DEFAULT_CONT", "Continuous:"},
        {"IDS_STP_SETTING_TIME_INTERVAL_TIME_INTER_COMBO", "Time Interval:"},
        {"IDK_STP_SETTING_TIME_INTERVAL_TIME_INTER_COMBO_KEY", Integer.valueOf(KeyEvent.VK_T)},
        {"IDS_STP_SETTING_TIME_INTERVAL_TIME_INTER_COMBO_VALUES", new String[]{"", "Years", "Quarters", "Months", "Weeks", "Days", "Hours", "Minutes", "Seconds", "Duration in Hours", "Duration in Minutes", "Duration in Seconds", "Periods"}},
        {"IDS_STP_SETTING_TIME_INTERVAL_TIME_INTER_COMBO_PERIOD", new String[]{"Periods"}},
        {"IDS_STP_SETTING_TIME_INTERVAL_START_VALUE", "Starting value:"},
        {"IDK_STP_SETTING_TIME_INTERVAL_START_VALUE_KEY", Integer.valueOf(KeyEvent.VK_V)},
        {"IDS_STP_SETTING_TIME_INTERVAL_INCREMENT_BY", "Increment by:"},
        {"IDK_STP_SETTING_TIME_INTERVAL_INCREMENT_BY_KEY", Integer.valueOf(KeyEvent.VK_I)},
        {"IDS_STP_SETTING_TIME_INTERVAL_NUM_PER_WEEK", "Number of days per week:"},
        {"IDK_STP_SETTING_TIME_INTERVAL_NUM_PER_WEEK_KEY", Integer.valueOf(KeyEvent.VK_N)},
        {"IDS_STP_SETTING_TIME_INTERVAL_WEEK_BEGIN_COMBO", "Week begins on:"},
        {"IDK_STP_SETTING_TIME_INTERVAL_WEEK_BEGIN_COMBO_KEY", Integer.valueOf(KeyEvent.VK_W)},
        {"IDS_STP_SETTING_TIME_INTERVAL_WEEK_BEGIN_COMBO_VALUES", new String[] { "Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday" } },
        {"IDS_STP_SETTING_TIME_INTERVAL_NUM_HOURS_DAY", "Number of hours in a day:"},
        {"IDK_STP_SETTING_TIME_INTERVAL_NUM_HOURS_DAY_KEY", Integer.valueOf(KeyEvent.VK_H)},
        {"IDS_STP_SETTING_TIME_INTERVAL_DAY_BEGIN_HOUR", "Day begins at hour:"},
        {"IDK_STP_SETTING_TIME_INTERVAL_DAY_BEGIN_HOUR_KEY", Integer.valueOf(KeyEvent.VK_B)},

        //STP time interval cyclic panel
        {"IDS_STP_SETTING_TIME_INTERVAL_CYCLIC_INFO", "Each data source with cycle fields must have the same number of fields.  Cycle fields should be defined largest to smallest (example. Days first, then Hours, then Minutes)"},
        {"IDS_STP_SETTING_TIME_INTERVAL_CYCLIC_FIRST_TABLE_HEADER", new String[] { "Source", "Field"} },
        {"IDS_STP_SETTING_TIME_INTERVAL_CYCLIC_TABLE_HAS_TIME_VAR", new String[] { "Yes", "No"} },
        {"IDS_STP_SETTING_TIME_INTERVAL_CYCLIC_FIRST_TITLE", "First Cycle Field"},
        {"IDS_STP_SETTING_TIME_INTERVAL_CYCLIC_FIRST_TABLE_LABEL", "First cycle fields:"},
        {"IDS_STP_SETTING_TIME_INTERVAL_CYCLIC_FIRST_CYCLE_LENGTH", "First cycle length:"},
        {"IDK_STP_SETTING_TIME_INTERVAL_CYCLIC_FIRST_CYCLE_LENGTH_KEY", Integer.valueOf(KeyEvent.VK_L)},
        {"IDS_STP_SETTING_TIME_INTERVAL_CYCLIC_FIRST_CYCLE_INCREMENT_VALUE", "Increment:"},
        {"IDK_STP_SETTING_TIME_INTERVAL_CYCLIC_FIRST_CYCLE_INCREMENT_VALUE_KEY", Integer.valueOf(KeyEvent.VK_I)},
        {"IDS_STP_SETTING_TIME_INTERVAL_CYCLIC_SECOND_TITLE", "Second Cycle Field"},
        {"IDS_STP_SETTING_TIME_INTERVAL_CYCLIC_TABLE_HEADER", new String[] { "Source", "Field"} },
        {"IDS_STP_SETTING_TIME_INTERVAL_CYCLIC_SECOND_TABLE_LABEL", "Second cycle fields:"},
        {"IDS_STP_SETTING_TIME_INTERVAL_CYCLIC_SECOND_CYCLE_LENGTH", "Second cycle length:"},
        {"IDK_STP_SETTING_TIME_INTERVAL_CYCLIC_SECOND_CYCLE_LENGTH_KEY", Integer.valueOf(KeyEvent.VK_C)},
        {"IDS_STP_SETTING_TIME_INTERVAL_CYCLIC_SECOND_CYCLE_START_VALUE", "Second starting value:"},
        {"IDK_STP_SETTING_TIME_INTERVAL_CYCLIC_SECOND_CYCLE_START_VALUE_KEY", Integer.valueOf(KeyEvent.VK_E)},
        {"IDS_STP_SETTING_TIME_INTERVAL_CYCLIC_THIRD_TITLE", "Third Cycle Field"},
        {"IDS_STP_SETTING_TIME_INTERVAL_CYCLIC_THIRD_TABLE_LABEL", "Third cycle fields:"},
        {"IDS_STP_SETTING_TIME_INTERVAL_CYCLIC_THIRD_CYCLE_START_VALUE", "Third starting value:"},
        {"IDK_STP_SETTING_TIME_INTERVAL_CYCLIC_THIRD_CYCLE_START_VALUE_KEY", Integer.valueOf(KeyEvent.VK_S)},

        //STP aggregation panel
        {"IDS_STP_SETTING_AGGREGATION_TITLE", "Aggregation"},
        {"IDS_STP_SETTING_TIME_INTERVAL_DEFAULT_CONT_VALUES", new String[] {"Mean", "Median", "Sum" }},
        {"IDS_STP_SETTING_TIME_INTERVAL_DEFAULT_NORMINAL", "Nominal:"},
        {"IDK_STP_SETTING_TIME_INTERVAL_DEFAULT_NORMINAL_KEY", Integer.valueOf(KeyEvent.VK_N)},
        {"IDS_STP_SETTING_TIME_INTERVAL_DEFAULT_NORMINAL_VALUES", new String[] {"Mode", "First", "Last" }},
        {"IDS_STP_SETTING_TIME_INTERVAL_DEFAULT_ORDINAL", "Ordinal:"},
        {"IDK_STP_SETTING_TIME_INTERVAL_DEFAULT_ORDINAL_KEY", Integer.valueOf(KeyEvent.VK_O)},
        {"IDS_STP_SETTING_TIME_INTERVAL_DEFAULT_ORDINAL_VALUES", new String[] {"Median", "Mode", "Highest", "Lowest" }},

        //output panel
        {"IDS_STP_SETTING_OUTPUT_TITLE", "Output"},
        {"IDS_STP_SETTING_OUTPUT_INFO", "Output settings."},
        {"IDS_STP_SETTING_OUTPUT_SPATIAL_PANEL_TITLE", "Maps"},
        {"IDS_STP_SETTING_OUTPUT_SPATIAL_TARGET_CHECK", "Targets"},
        {"IDK_STP_SETTING_OUTPUT_SPATIAL_TARGET_CHECK_KEY", Integer.valueOf(KeyEvent.VK_T)},
        {"IDS_STP_SETTING_OUTPUT_SPATIAL_CORREL_CHECK", "Correlation"},
        {"IDK_STP_SETTING_OUTPUT_SPATIAL_CORREL_CHECK_KEY", Integer.valueOf(KeyEvent.VK_S)},
        {"IDS_STP_SETTING_OUTPUT_SPATIAL_CLUSTER_CHECK", "Clusters"},
        {"IDK_STP_SETTING_OUTPUT_SPATIAL_CLUSTER_CHECK_KEY", Integer.valueOf(KeyEvent.VK_S)},
        {"IDS_STP_SETTING_OUTPUT_SPATIAL_THRESHOLD_SPINNER", "Location similarity threshold:"},
        {"IDK_STP_SETTING_OUTPUT_SPATIAL_THRESHOLD_SPINNER_KEY", Integer.valueOf(KeyEvent.VK_L)},
        {"IDS_STP_SETTING_OUTPUT_SPATIAL_CLUSTER_SPINNER", "Specify maximum number of clusters:"},
        {"IDK_STP_SETTING_OUTPUT_SPATIAL_CLUSTER_SPINNER_KEY", Integer.valueOf(KeyEvent.VK_M)},

        // save
        {"IDS_STP_SETTING_OUTPUT_SAVE_PANEL_TITLE", "Save"},
        {"IDS_STP_SETTING_OUTPUT_SAVE_XML_CHECK", "Save the XML for the model"},
        {"IDK_STP_SETTING_OUTPUT_SAVE_XML_CHECK_KEY", Integer.valueOf(KeyEvent.VK_S)},
        {"IDS_STP_SETTING_OUTPUT_SAVE_XML_FILED", "File:"},
        {"IDK_STP_SETTING_OUTPUT_SAVE_XML_FILED_KEY", Integer.valueOf(KeyEvent.VK_F)},
        {"IDS_STP_SETTING_OUTPUT_SAVE_XML_BUTTON", "Browse..."},
        {"IDK_STP_SETTING_OUTPUT_SAVE_XML_BUTTON_KEY", Integer.valueOf(KeyEvent.VK_B)},

        {"IDS_STP_SETTING_OUTPUT_SAVE_MAP_CHECK", "Save the map and context data as a map specification"},
        {"IDK_STP_SETTING_OUTPUT_SAVE_MAP_CHECK_KEY", Integer.valueOf(KeyEvent.VK_M)},
        {"IDS_STP_SETTING_OUTPUT_SAVE_MAP_FIELD", "File:"},
        {"IDK_STP_SETTING_OUTPUT_SAVE_MAP_FIELD_KEY", Integer.valueOf(KeyEvent.VK_I)},
        {"IDS_STP_SETTING_OUTPUT_SAVE_MAP_BUTTON", "Browse..."},
        {"IDK_STP_SETTING_OUTPUT_SAVE_MAP_BUTTON_KEY", Integer.valueOf(KeyEvent.VK_R)},
        {"IDS_STP_SETTING_OUTPUT_SAVE_COPY_MAP", "Copy any map and context data files into the specification"},
        {"IDK_STP_SETTING_OUTPUT_SAVE_COPY_MAP_KEY", Integer.valueOf(KeyEvent.VK_S)},

        // model evaluation tables and charts
        {"IDS_STP_SETTING_OUTPUT_MODEL_PANEL_TITLE", "Model Evaluation Tables and Charts"},
        {"IDS_STP_SETTING_OUTPUT_MODEL_SPEC_CHECK", "Model specifications"},
        {"IDK_STP_SETTING_OUTPUT_MODEL_SPEC_CHECK_KEY", Integer.valueOf(KeyEvent.VK_M)},
        {"IDS_STP_SETTING_OUTPUT_MODEL_TEMPORAL_CHECK", "Temporal information summary"},
        {"IDK_STP_SETTING_OUTPUT_MODEL_TEMPORAL_CHECK_KEY", Integer.valueOf(KeyEvent.VK_T)},
        {"IDS_STP_SETTING_OUTPUT_LOC_SUMMARY_CHECK", "Locations summary"},
        {"IDK_STP_SETTING_OUTPUT_LOC_SUMMARY_CHECK_KEY", Integer.valueOf(KeyEvent.VK_L)},
        {"IDS_STP_SETTING_OUTPUT_MODEL_QUALITY_CHECK", "Model quality"},
        {"IDK_STP_SETTING_OUTPUT_MODEL_QUALITY_CHECK_KEY", Integer.valueOf(KeyEvent.VK_O)},
        {"IDS_STP_SETTING_OUTPUT_MODEL_TEST_EFFECT_CHECK", "Test of effects in mean structure"},
        {"IDK_STP_SETTING_OUTPUT_MODEL_TEST_EFFECT_CHECK_KEY", Integer.valueOf(KeyEvent.VK_E)},
        {"IDS_STP_SETTING_OUTPUT_MODEL_MEAN_STRUC_CHECK", "Mean structure of model coefficients"},
        {"IDK_STP_SETTING_OUTPUT_MODEL_MEAN_STRUC_CHECK_KEY", Integer.valueOf(KeyEvent.VK_S)},
        {"IDS_STP_SETTING_OUTPUT_MODEL_AUTOREGR_CHECK", "Autoregressive coefficients"},
        {"IDK_STP_SETTING_OUTPUT_MODEL_AUTOREGR_CHECK_KEY", Integer.valueOf(KeyEvent.VK_A)},
        {"IDS_STP_SETTING_OUTPUT_MODEL_TEST_SPATIAL_CHECK", "Tests of spatial covariance"},
        {"IDK_STP_SETTING_OUTPUT_MODEL_TEST_SPATIAL_CHECK_KEY", Integer.valueOf(KeyEvent.VK_C)},
        {"IDS_STP_SETTING_OUTPUT_MODEL_PARAM_CHECK", "Parametric spatial covarince"},
        {"IDK_STP_SETTING_OUTPUT_MODEL_PARAM_CHECK_KEY", Integer.valueOf(KeyEvent.VK_P)},

        // model options
        {"IDS_STP_SETTING_MODEL_OPTION_TITLE", "Model Options"},
        {"IDS_STP_SETTING_MODEL_OPTION_INFO", "Settings for setting the time interval and aggregation over time."},
        {"IDS_STP_SETTING_MODEL_OPTION_SETTING_TITLE", "Model Settings"},
        {"IDS_STP_SETTING_MODEL_OPTION_AUTO_INTERCEPT", "Automatically include an intercept"},
        {"IDK_STP_SETTING_MODEL_OPTION_AUTO_INTERCEPT_KEY", Integer.valueOf(KeyEvent.VK_A)},
        {"IDS_STP_SETTING_MODEL_OPTION_MAX_AUTO_LAG", "Maximum auto regression lag:"},
        {"IDK_STP_SETTING_MODEL_OPTION_MAX_AUTO_LAG_KEY", Integer.valueOf(KeyEvent.VK_M)},
        {"IDS_STP_SETTING_MODEL_OPTION_CONF_INTERVAL", "Confidence Interval:"},
        {"IDK_STP_SETTING_MODEL_OPTION_CONF_INTERVAL_KEY", Integer.valueOf(KeyEvent.VK_F)},

        {"IDS_STP_SETTING_MODEL_OPTION_SPITIAL_TITLE", "Spatial Covariance"},
        {"IDS_STP_SETTING_MODEL_OPTION_SPITIAL_INFO", "Estimation method:"},
        {"IDS_STP_SETTING_MODEL_OPTION_SPITIAL_VARIOGRAM", "Parametric"},
        {"IDK_STP_SETTING_MODEL_OPTION_SPITIAL_VARIOGRAM_KEY", Integer.valueOf(KeyEvent.VK_P)},
        {"IDS_STP_SETTING_MODEL_OPTION_SPITIAL_EMPIRICAL", "Nonparametric"},
        {"IDK_STP_SETTING_MODEL_OPTION_SPITIAL_EMPIRICAL_KEY", Integer.valueOf(KeyEvent.VK_E)},
        {"IDS_STP_SETTING_MODEL_OPTION_SPITIAL_COMPUTE", "Compute location cluster"},
        {"IDK_STP_SETTING_MODEL_OPTION_SPITIAL_COMPUTE_KEY", Integer.valueOf(KeyEvent.VK_C)},
        {"IDS_STP_SETTING_MODEL_OPTION_SPITIAL_VARIOGRAM_ORDER", "Model:"},
        {"IDK_STP_SETTING_MODEL_OPTION_SPITIAL_VARIOGRAM_ORDER_KEY", Integer.valueOf(KeyEvent.VK_V)},
        {"IDS_STP_SETTING_MODEL_OPTION_SPITIAL_VARIOGRAM_ORDER_VALUES", new String[] {"Exponential", "Power Exponential", "Gaussian"} },
        {"IDS_STP_SETTING_MODEL_OPTION_SPITIAL_VARIOGRAM_POWER", "Power:"},
        {"IDK_STP_SETTING_MODEL_OPTION_SPITIAL_VARIOGRAM_POWER_KEY", Integer.valueOf(KeyEvent.VK_P)},

        // Advanced
        {"IDS_STP_SETTING_ADVANCED_TITLE", "Advanced"},
        {"IDS_STP_SETTING_ADVANCED_INFO", "Settings time interval and aggregation over time."},
        {"IDS_STP_SETTING_ADVANCED_DATA_PANEL_TITLE", "Data Screening"},
        {"IDS_STP_SETTING_ADVANCED_MISSING_PERCENT", "Maximum cases with missing values (%):"},
        {"IDK_STP_SETTING_ADVANCED_MISSING_PERCENT_KEY", Integer.valueOf(KeyEvent.VK_M)},
        {"IDS_STP_SETTING_ADVANCED_SIG_LEVEL", "Significance level:"},
        {"IDK_STP_SETTING_ADVANCED_SIG_LEVEL_KEY", Integer.valueOf(KeyEvent.VK_N)},
        {"IDS_STP_SETTING_ADVANCED_SCORING_PANEL_TITLE", "Scoring Options"},
        {"IDS_STP_SETTING_ADVANCED_SCORING_INFO", "Uncertainty factor is a percentage value representing the growth in uncertainty when forecasting into the future. The upper and lower limit of forecast uncertainty will increase by this percentage each step into the future."},
        {"IDS_STP_SETTING_ADVANCED_SCORING_FACTOR", "Uncertainty factor (%):"},
        {"IDK_STP_SETTING_ADVANCED_SCORING_FACTOR_KEY", Integer.valueOf(KeyEvent.VK_U)},

        // save
        {"IDS_STP_SETTING_SAVE_TITLE", "Save"},
        {"IDS_STP_SETTING_SAVE_INFO", "Settings for saving new fields and files"},
        {"IDS_STP_SETTING_SAVE_SCORING_TITLE", "Scoring"},
        {"IDS_STP_SETTING_SAVE_SCORING_NO_SCORE", "No scoring"},
        {"IDK_STP_SETTING_SAVE_SCORING_NO_SCORE_KEY", Integer.valueOf(KeyEvent.VK_N)},
        {"IDS_STP_SETTING_SAVE_SCORING_SCORE_OPEN", "Score an open dataset"},
        {"IDK_STP_SETTING_SAVE_SCORING_SCORE_OPEN_KEY", Integer.valueOf(KeyEvent.VK_O)},
        {"IDS_STP_SETTING_SAVE_SCORING_SCORE_SPSS", "Score an SPSS data file"},
        {"IDK_STP_SETTING_SAVE_SCORING_SCORE_SPSS_KEY", Integer.valueOf(KeyEvent.VK_C)},
        {"IDS_STP_SETTING_SAVE_SCORING_SCORE_BROWSE", "Browse..."},
        {"IDK_STP_SETTING_SAVE_SCORING_SCORE_BROWSE_KEY", Integer.valueOf(KeyEvent.VK_R)},
        {"IDS_STP_SETTING_SAVE_SCORING_SCORE_SPSS_LABEL", "File:"},
        {"IDK_STP_SETTING_SAVE_SCORING_SCORE_SPSS_LABEL_KEY", Integer.valueOf(KeyEvent.VK_I)},
        {"IDS_STP_SETTING_SAVE_NEW_SCORING_SCORE_BROWSE", "Browse..."},
        {"IDK_STP_SETTING_SAVE_NEW_SCORING_SCORE_BROWSE_KEY", Integer.valueOf(KeyEvent.VK_E)},
        {"IDS_STP_SETTING_SAVE_NEW_SCORING_SCORE_SPSS_LABEL", "New scored file:"},
        {"IDK_STP_SETTING_SAVE_NEW_SCORING_SCORE_SPSS_LABEL_KEY", Integer.valueOf(KeyEvent.VK_W)},
        {"IDS_STP_SETTING_SAVE_NEW_SCORING_SCORE_BROWSE_FILE_TITLE", "Save File"},

        // KED
        {"IDS_STP_KED_SUB_TITLE", "Kernel Density Estimation"},
        {"IDS_STP_KDE_SUB_HELP_INFO", "When the event data is based on coordinates, you may decide to use the density of the points (the KDE) as the target or the predictor in place of the fields in the data."},
        {"IDS_STP_KDE_SUB_RADIO_GROUP_TITLE", "Do you want to use density?"},
        {"IDS_STP_KDE_SUB_USE_EXISTING", "Use the fields from the data"},
        {"IDK_STP_KDE_SUB_USE_EXISTING_KEY", Integer.valueOf(KeyEvent.VK_F)},
        {"IDS_STP_KDE_SUB_CALCULATE", "Calculate the KDE for the coordinates"},
        {"IDK_STP_KDE_SUB_CALCULATE_KEY", Integer.valueOf(KeyEvent.VK_K)},
        {"IDS_STP_KDE_SUB_ROLE_FOR_KDE", "Role for KDE:"},
        {"IDK_STP_KDE_SUB_ROLE_FOR_KDE_KEY", Integer.valueOf(KeyEvent.VK_R)},
        {"IDS_STP_KDE_SUB_ROLE_VALUES", new String[] {"Target", "Predictor"} },
        {"IDS_STP_KDE_SUB_TIME_FIELD", "Time Field:"},
        {"IDK_STP_KDE_SUB_TIME_FIELD_KEY", Integer.valueOf(KeyEvent.VK_T)},

        // map selector
        {"IDS_STP_SELECT_MAP_SUB_TITLE", "Select Map"},
        {"IDS_STP_SELECT_MAP_SUB_HELP_INFO", "The Spatial Temporal procedure only allows one map in the analysis. The map specification loaded has more than one map. Please choose the map you want to use in this analysis."},
        {"IDS_STP_SELECT_MAP_LIST_LABEL", "Select a map:"},
        {"IDK_STP_SELECT_MAP_LIST_LABEL_KEY", Integer.valueOf(KeyEvent.VK_S)},
        {"IDS_STEM_GEOSPATIAL_RELATION_SUB_INCREMENT_VALUES", new String[] {"Miles", "Feet", "Kilometers", "Meters"} },

        //error messages
        {"IDS_STEM_MULTI_FIELD_CHOOSER_TITLE", "Field Chooser"},
        {"IDS_STEM_MAP_SPEC_ERROR", "Invalid map specification file."},
        {"IDS_STEM_MAP_FILE_ERROR", "Invalid map file."},
        {"IDS_STEM_MAP_SETTING_SAME_FIELD", "The same field cannot be selected twice on the same row."},
        {"IDS_STEM_MAP_SETTING_UNMATCH_MEASUR", "The fields must have the same measurement level to be treated as a single field."},
        {"IDS_STEM_OUT_OF_RANGE_VALUE", "The input value must be a number between %s and %s."},
        {"IDS_STEM_EXISTING_DATA_SOURCE_ROLE", "Only one source can have %s role.  Do you want to change role of %s to Exclude?"},
        {"IDS_STEM_VALIDATE_SAME_TYPE_ERROR", "The selected Map and Data Keys must have the same type (Continuous or String)."},
        {"IDS_STEM_MAP_SPEC_FILE_ERROR", "The file %s is no longer available."}, // need to replace %s with file name
        {"IDS_STEM_MAP_SPEC_DATASET_ERROR", "The dataset %s is no longer available."}, // need to replace %s with dataset name

        {"IDS_STP_SCORE_FILE_IN_USE_ERROR", "File %s is already in use."}, // need to replace %s with file name
        {"IDS_STP_SCORE_FILE_ALREADY_EXIST_ERROR", "The file name already exists. Please select a different name."},

        {"IDS_STP_TIME_INTERVAL_DETECTION_ERROR", "The increment for the selected time field %s cannot be detected.  It is possible there are not enough intervals in the field to determine the increment.  Please select a different field."}, // need to replace %s with field name
        {"IDS_STP_TIME_INTERVAL_UNMATCH_DATE_FORMAT_ERROR", "The time fields must have the same format, either both data/time or both numeric only."}
    };

    /**
     * Called by ListResourceBundle on the first lookup to build its key map; later lookups use
     * that map and do not call this method again.
     */
    @Override
    public Object[][] getContents() {
        // Hands back the shared static table itself, not a copy, so the same array object is
        // returned on every call.
        return contents;
    }

}
