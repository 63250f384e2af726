package com.qualara.ac.descriptives.base;

/**
 * Descriptives Engine constants interface.
 */
public interface DEConstants {
    /**
     * Descriptives Engine name
     */
    static final String NAME = "Descriptives Engine";

    /**
     * Descriptives Engine module id
     */
    static final String MODULE_ID = "descriptives";

    /**
     * Descriptives Engine single component id
     */
    static final String SINGLE_COMPONENT_ID = MODULE_ID + '_';

    /**
     * Descriptives Engine single component description
     */
    static final String SINGLE_COMPONENT_DESCRIPTION = "descriptives engine";

    /**
     * Single field pair selection strategy component id
     */
    static final String SINGLE_SS_COMPONENT_ID = "selectionStrategy" + '_';

    /**
     * Single field pair selection strategy component description
     */
    static final String SINGLE_SS_COMPONENT_DESCRIPTION = "field pair selection component of "
            + "descriptives engine";

    /**
     * Field pair selection strategy director component id
     */
    static final String SS_DIRECTOR_COMPONENT_ID = "selectionStrategy";

    /**
     * Field pair selection strategy director component description
     */
    static final String SS_DIRECTOR_COMPONENT_DESCRIPTION = "field pair selection execution director component"
            + " of " + "descriptives engine";

    /**
     * Descriptives Engine director component id
     */
    static final String DIRECTOR_COMPONENT_ID = "dedirector";

    /**
     * Descriptives Engine director component description
     */
    static final String DIRECTOR_COMPONENT_DESCRIPTION = "execution director "
            + "component of " + "descriptives engine";

    /**
     * Descriptives Engine mapper component id
     */
    static final String DE_MAPPER_COMPONENT_ID = "descriptives_mapper";

    /**
     * Descriptives Engine mapper component description
     */
    static final String DE_MAPPER_COMPONENT_DESCRIPTION = "mapper component of"
            + " " + "descriptives engine";

    /**
     * Descriptives Engine reducer component id
     */
    static final String DE_REDUCER_COMPONENT_ID = "descriptives_reducer";

    /**
     * Descriptives Engine reducer component description
     */
    static final String DE_REDUCER_COMPONENT_DESCRIPTION = "reducer component of"
            + " " + "descriptives engine";

    /**
     * Field pair selection strategy mapper component id
     */
    static final String SS_MAPPER_COMPONENT_ID = "selectionStrategy"
            + '_' + "mapper";

    /**
     * Field pair selection strategy mapper component description
     */
    static final String SS_MAPPER_COMPONENT_DESCRIPTION = "selection strategy mapper component of"
            + " " + "descriptives engine";

    /**
     * Field pair selection strategy reducer component id
     */
    static final String SS_REDUCER_COMPONENT_ID = "selectionStrategy"
            + '_' + "reducer";

    /**
     * Field pair selection strategy reducer component description
     */
    static final String SS_REDUCER_COMPONENT_DESCRIPTION = "selection strategy reducer component of" + " "
            + "descriptives engine";

    /**
     * Iterative director component id
     */
    static final String ITERATIVE_DIRECTOR_COMPONENT_ID = "descriptives";

    /**
     * Iterative director component description
     */
    static final String ITERATIVE_DIRECTOR_COMPONENT_DESCRIPTION = "iterative director component of"
            + " " + "descriptives engine";

    /**
     * Descriptives Engine output channel id
     */
    static final String OUTPUT_CONTAINERCHANNEL_NAME = "outputContainerChannel";

    /**
     * Mapper result channel
     */
    static final String MAPPER_OUTPUT_RECORDCHANNEL_NAME = "mapResultsChannel";

    /**
     * Key under which mapper results are written to the mapper result channel.
     */
    static final String MAPPER_OUTPUT_RECORDCHANNEL_KEYNAME = "mapResultsKey";

    /**
     * Names of the shared data channels for the mapper and the reducer side.
     */
    static final String MAPPER_SHAREDDATE_NAME = "mapSharedDataChannel";
    static final String REDUCER_SHAREDDATE_NAME = "redSharedDataChannel";

    /**
     * Same channel name as the default input record channel, so the reducer reads the channel
     * records are pushed to by default.
     */
    static final String DEFAULT_REDUCER_INPUT_RECORDCHANNEL_NAME = "pushRecordChannel";

    /**
     * Reducer result channel
     */
    static final String REDUCER_OUTPUT_RECORDCHANNEL_NAME = "redResultsChannel";

    /**
     * Key under which reducer results are written to the reducer result channel.
     */
    static final String REDUCER_OUTPUT_RECORDCHANNEL_KEYNAME = "redResultsKey";

    /**
     * Default record channel name, equal to the default reducer input channel.
     */
    static final String DEFAULT_INPUT_RECORDCHANNEL_NAME = "pushRecordChannel";

    /**
     * Used for matching for double number compare
     */
    static final double TOLERANCE = 1e-14;

    /**
     * Quantile calculation needed constants
     */
    static final double FIRST_QUARTILE = 0.25d;
    /**
     * Probability levels for the median and third quartile; with the first quartile they split
     * sorted data into four equal parts.
     */
    static final double MEDIAN_QUARTILE = 0.5d;
    static final double THIRD_QUARTILE = 0.75d;

    /**
     * Dynamic increased cats
     */
    static final int DYNAMIC_INCREASED_CATS = 50;

    /**
     * Days Per Month and Year
     */
    static final double DAYS_PER_MONTH = 31d;
    /**
     * Upper bounds in days: the longest month has 31 days and a leap year 366.
     */
    static final double DAYS_PER_YEAR = 366d;

    /**
     * Divisor from days to year, month and day.
     */
    static final double DIVISOR_DAY_TO_DAY = 1d;
    /**
     * Average month length in days: 365.25 / 12 = 30.4375.
     */
    static final double DIVISOR_DAY_TO_MONTH = 30.4375d;
    /**
     * Average year length in days counting one leap day every four years.
     */
    static final double DIVISOR_DAY_TO_YEAR = 365.25d;

    /**
     * Secs per minute and hour
     */
    static final double SECS_PER_MIN = 60d;
    /**
     * One hour is 60 * 60 = 3600 seconds.
     */
    static final double SECS_PER_HOUR = 3600d;
    /**
     * Divisor from secs to minutes and hours
     */
    static final double DIVISOR_SEC_TO_SEC = 1.0d;
    /**
     * Divisors to turn a count of seconds into minutes or hours, e.g. 7200 s / 3600 = 2 hours.
     */
    static final double DIVISOR_SEC_TO_MIN = 60.0d;
    static final double DIVISOR_SEC_TO_HOUR = 3600.0d;

    /**
     * Return field name check constants
     */
    static final String NAME_SUFFIX_ZERO_INFLATION_Trans = "_ZeroInflationTrans";
    /**
     * Suffixes appended to a field name to name a transformed return field; each must stay
     * distinct so the transformation can be told from the name.
     */
    static final String NAME_SUFFIX_BINNING_TRANS = "_BinningTrans";
    static final String NAME_SUFFIX_OUTLIER_TRANS = "_OutlierTrans";
    static final String NAME_SUFFIX_DATE_TIME_TRANS = "_DateTimeTrans";
    static final String NAME_SUFFIX_TRIM_TRANS = "_TrimTrans";
    static final String NAME_SUFFIX_MISS_IMPUTE_TRANS = "_MissImputeTrans";
    static final String NAME_SUFFIX_SUP_MERGE_TRANS = "_SupMergeTrans";

    /**
     * Element label
     */
    static final String ELE_TIME_INTERVAL_TAG = "TimeIntervalType";

    /**
     * Element tags for the random seed and the reference date and time.
     */
    static final String ELE_RANDOM_SEED_TAG = "RandomSeed";

    static final String ELE_REFER_DATE = "RefDate";

    static final String ELE_REFER_TIME = "RefTime";

    /**
     * For missing substitute field name suffix
     */
    static final String NAME_SUFFIX_MISSING_AS_CATEGORY = "_MissAsCatTrans";

    /**
     * suffix for the category created for missing interval
     */
    static final String MISSING_CATEGORY_SUFFIX = "_$blank$";

    /**
     * Output column name
     */
    static final String OUTPUT_COLUMN_NAME = "output";

    /**
     * Column name used for inputs, paired with the output column name.
     */
    static final String INPUT_COLUMN_NAME = "input";

}
