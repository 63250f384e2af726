/*
 * Collects the string keys for parameters, settings sections and JSON fields, plus the string
 * forms of some enum constants, so code that reads or writes them can share one spelling. Every
 * member is public static final. Most are plain literals, but a few are aliases of other keys, and
 * some are taken from enum names when the class initialises.
 */
package com.qualara.ac.stemdp.stemdp.settings;

public class ParameterNames {
    public static final String DATA_BUNDLE_TYPE         = "dataBundleType";
    public static final String COORDINATE_TYPE          = "coordinateType";
    public static final String IS_HANDLE_MISS_RECS      = "isHandleMissRecs";
    public static final String DATA_STREAM              = "dataStream";
    public static final String TARGET_FIELD             = "targetField";
    public static final String GEO_KEY_LIST             = "geoKeyList";
    public static final String GEO_REGION_NAME_LIST     = "regionNames";
    public static final String COORDINATES_FIELD_LIST   = "coordinatesFieldList";
    public static final String TIME_FIELD               = "timeField";
    public static final String TIME_INDEX_FIELD         = "timeIndexField";
    public static final String INPUT_FIELD_LIST         = "inputFieldList";
    public static final String LAYOUT_DATA              = "layoutData";
    public static final String POLYGON_FIELD            = "polygonField";
    public static final String CENTROID_FIELD            = "centroidField";
    public static final String AREA_FEILD               = "areaField";
    public static final String EXPORTED_GEO_ID          = "exportedGeoID";

    /**
     * This has the same text as GEO_REGION_NAME_LIST, "regionNames", so both keys address one
     * entry in a map keyed by these strings; changing one without the other splits them apart.
     */
    public static final String JSON_GEOKEY_FIELD        = "regionNames";
    public static final String JSON_GEOKEY_VAL          = "regionNameValue";
    public static final String CYCLIC_FIELD_LIST        = "cyclicFieldList";

    /**
     * The key text "hasLayoutForRegDataBundle" differs from the constant name, so search stored
     * data by this string, not by the name.
     */
    public static final String HAS_LAYOUT_DATA          = "hasLayoutForRegDataBundle";

    public static final String REGULAR_DATA             = "regularData";
    /**
     * Alias of REGULAR_DATA, so a lookup under either name hits the same "regularData" entry; it
     * stays a compile-time constant because it only refers to another constant.
     */
    public static final String LATTICE_DATA             = REGULAR_DATA;
    public static final String POINT_OCC_DATA           = "pointOccData";
    public static final String INTENSITY_MEASURE        = "intensityMeasure";
    public static final String BAND_WIDTH               = "bandWidth";
    public static final String BAND_WIDTH_PERCENT       = "bandWidthPercent";
    public static final String BAND_WIDTH_UNIT          = "bandWidthUnit";
    public static final String FREQUENCY_WEIGHT_FIELD   = "frequencyWeightField";
    public static final String COORDINATES_FIELD        = "coordinatesField";
    public static final String NEW_FIELDS               = "newFields";

    /**
     * Here and in DATE_TIME_UNIT the key text differs from the constant name
     * ("autoCheckTimeRange", "inputInterval"); stored parameters carry the text, not the name.
     */
    public static final String AUTO_CHECK_TIME_FIELD    = "autoCheckTimeRange";
    public static final String DATE_TIME_UNIT           = "inputInterval";
    public static final String START_TIME               = "startTime";
    public static final String END_TIME                 = "endTime";
    public static final String NUM_OF_DAYS_PER_WEEK     = "numOfDaysPerWeek";
    public static final String START_DAY_OF_WEEK        = "startDayOfWeek";
    public static final String NUM_OF_HOURS_PER_DAY     = "numOfHoursPerDay";
    public static final String NUM_OF_VALID_POINTS_PER_DAY = "numOfValidPointsPerDay";
    public static final String START_HOUR_OF_DAY        = "startHourOfDay";
    public static final String TIME_INCREMENT           = "timeIncrement";
    public static final String NON_STD_START_TIME       = "nonStdStartTime";
    public static final String NON_STD_END_TIME         = "nonStdEndTime";

    public static final String CYC_PERIOD_LIST          = "cycPeriodList";
    public static final String CYC_OFFSET_LIST          = "cycOffsetList";
    public static final String CHECK_INPUT_FIELDS_RANGE = "checkInputFieldsRange";


    /* enum tags */
    public static final String INTENSITYMEASURE_ENUM_COUNT = IntensityMeasure.COUNT.name();
    /**
     * Like INTENSITYMEASURE_ENUM_COUNT above, this value comes from name(), so it is not a
     * compile-time constant. It is set when the class initialises, it cannot serve as a switch
     * case label, and renaming the enum constant changes the key text.
     */
    public static final String INTENSITYMEASURE_ENUM_KED   = IntensityMeasure.KDE.name();

    /**
     * Each value equals the enum constant's name(), so BandWidthUnit.getEnum maps these strings
     * straight back; for example BAND_WIDTH_UNIT_FEET is "FEET", and getEnum("FEET") returns FEET.
     */
    public static final String BAND_WIDTH_UNIT_METER  = BandWidthUnit.METER.name();
    public static final String BAND_WIDTH_UNIT_MILE   = BandWidthUnit.MILE.name();
    public static final String BAND_WIDTH_UNIT_FEET   = BandWidthUnit.FEET.name();
    public static final String BAND_WIDTH_UNIT_DEGREE = BandWidthUnit.DEGREE.name();

    public static final String ACTUAL_START_TIME        = "actStartTime";
    public static final String ACTUAL_END_TIME          = "actEndTime";

    /* Json Tags */

    public static final String JSON_HAS_GEOkEY          = "hasGeoKeys";
    /**
     * This is close to, but not equal to, COORDINATES_FIELD ("coordinatesField"), so the two keys
     * are not interchangeable.
     */
    public static final String JSON_COORDINATE_FIELD    = "coordinateFields";
    public static final String JSON_MAP_TABLE           = "mapTable";

    public static final String JSON_GEO_ID_VAL          = "geoIdVal";
    public static final String JSON_COORDINATE_VAL      = "coorVal";

    /**
     * Each value in this group is a literal distinct from every key above, so these section keys
     * never collide with the parameter keys.
     */
    public static final String JSON_SETTING             = "settings";
    public static final String JSON_COMMON_SETTING      = "commonSettings";
    public static final String JSON_REGULAR_SETTING     = "regularSettings";
    public static final String JSON_POINT_SETTING       = "pointSettings";
    public static final String JSON_LAYOUT_SETTING         = "layoutSettings";
    public static final String JSON_OUTPUT              = "output";
    public static final String JSON_TIME_FORMAT         = "timeFormat";
    public static final String JSON_TIME_VARIABLE       = "timeVariable";

    public static final String JSON_INNER_USED_INFO     = "innerUsedInfo";
    public static final String STEMDP_INPUT_DATA_MODEL  = "inputDataModel";
}
