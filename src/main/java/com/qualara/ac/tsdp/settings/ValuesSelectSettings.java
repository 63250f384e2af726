package com.qualara.ac.tsdp.settings;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.actimeseries.datetime.ConvertorSettings;
import com.qualara.ac.actimeseries.datetime.CyclicsEncoder;
import com.qualara.ac.actimeseries.datetime.TimeInterval;
import com.qualara.ac.tsdp.base.TSDPMessageService;
import com.qualara.ac.tsdp.base.TSDPParamParser;
import com.qualara.ac.tsdp.i18n.Messages;
import com.qualara.math.MissingValue;

import java.util.List;

/**
 *  The settings for values selection.
 *
 */
public class ValuesSelectSettings {
    /**
     * Default values apply until parseParameters runs; numOfKeptValues and offset are only read
     * from the parser for OLDEST and NEWEST.
     */
    protected ValuesSelStrategy selStrategy = ValuesSelStrategy.NONE;
    protected Double userStartTime = null;  // supplied by user
    protected Double userEndTime = null;    // supplied by user
    protected int numOfKeptValues = 5000;
    protected int offset = 0;

    private CyclicsEncoder cyclicEncoder;

    private ConvertorSettings convertorSettings;

    /**
     * set the settings for datetime converting.
     * @param convertorSettings settings for datetime converting
     */
    public void setConvertorSettings(ConvertorSettings convertorSettings) {
        // Must be called before parseParameters with TIME, because getStartOrEndTime reads
        // convertorSettings and cyclicEncoder.
        this.cyclicEncoder = new CyclicsEncoder(convertorSettings.getCyclicRangeList());
        this.convertorSettings = convertorSettings;
    }

    /**
     * tune the offset value and kept values number to be all times of length of each input value (period)
     * @param isDistribution         whether this transformation is a distribution
     * @param period                 length of each point on input time series
     */
    public void tuneOffsetAndKeptValues(boolean isDistribution, int period) {
        // validate offset
        if (isDistribution && (selStrategy == ValuesSelStrategy.OLDEST || selStrategy == ValuesSelStrategy.NEWEST)) {
            if (offset % period != 0) {
                // Offset is rounded down to a multiple of period, e.g. offset 10 with period 4
                // becomes 8.
                offset = offset / period * period;
                TSDPMessageService.getIntance().sendWarningMessage(Messages.PARAMETER_CHANGED_FOR_PERIOD,
                                                                          "offset",
                                                                          offset,
                                                                          period);
            }

            if (numOfKeptValues % period != 0) {
                // The kept count is rounded up to the next multiple of period, e.g. 10 with period
                // 4 becomes 12, so at least the requested number of values is kept.
                numOfKeptValues = numOfKeptValues / period * period + period;
                TSDPMessageService.getIntance().sendWarningMessage(Messages.PARAMETER_CHANGED_FOR_PERIOD,
                                                                          "numOfKeptValues",
                                                                          numOfKeptValues,
                                                                          period);
            }
        }
    }

    /**
     * parse parameters in TSDPParamParser
     * @param parser    the TSDPParamParser object
     */
    public void parseParameters(TSDPParamParser parser) {
        // valueOf throws for a string that is not exactly a constant name.
        selStrategy = ValuesSelStrategy.valueOf(parser.getString("valuesSelStrategy"));

        switch (selStrategy) {
        case OLDEST:
        case NEWEST:
            numOfKeptValues = parser.getInt("numOfKeptValues");
            offset = parser.getInt("offset");
            break;

        case TIME:
            userStartTime = getStartOrEndTime(parser, true);
            userEndTime = getStartOrEndTime(parser, false);

            // Only checked when both times are given; one open end is allowed and stays null.
            if (userStartTime != null && userEndTime != null && userStartTime > userEndTime) {
                throw new ACException(Messages.INCORRECT_START_END_TIMES);
            }
            break;

        default:
            // do nothing.
        }
    }

    private Double getStartOrEndTime(TSDPParamParser parser, boolean isStartTime) {
        Double result = null;
        String timeParamName = null;


        if (isStartTime) {
            // Standard date times are read as one double; other intervals are read as a list of
            // cyclic fields encoded into one value.
            if (TimeInterval.isStdDateTime(convertorSettings.getTimeInterval())) {
                timeParamName = "stdStartTime";
            } else {
                timeParamName = "nonStdStartTime";
            }
        } else {
            if (TimeInterval.isStdDateTime(convertorSettings.getTimeInterval())) {
                timeParamName = "stdEndTime";
            } else {
                timeParamName = "nonStdEndTime";
            }
        }

        if (TimeInterval.isStdDateTime(convertorSettings.getTimeInterval())) {
            if (parser.hasParam(timeParamName)) {
                result = parser.getDouble(timeParamName);
            }
        } else {
            if (parser.hasParam(timeParamName)) {
                List<Integer> startList = parser.getIntList(timeParamName);
                if (startList != null && !startList.isEmpty()) {
                    // One value is needed for each cyclic range field, otherwise the encoder input
                    // would not line up.
                    if (startList.size() != convertorSettings.getCyclicRangeList().size()) {
                        throw new ACException(Messages.NOT_EQUAL_PARAMETER_SIZE,
                                                     timeParamName,
                                                     "cyclicFieldList");
                    }
                    double dVal = cyclicEncoder.encode(toDoubleArray(startList));

                    // The encoder signals an invalid field combination with a missing value, which
                    // is reported as an error rather than stored.
                    if (MissingValue.isMissing(dVal)) {
                        throw new ACException(Messages.INVALID_CYCLIC_TIME);
                    } else {
                        result = dVal;
                    }
                }
            }
        }

        // Returns null when the parameter is absent or its list is empty, meaning that end of the
        // range is open.
        return result;
    }

    private double[] toDoubleArray(List<Integer> intList) {
        double[] result = new double[intList.size()];
        for (int i = 0; i < intList.size(); i++) {
            result[i] = intList.get(i);
        }
        return result;
    }

    /**
     * Gets the strategy.
     *
     * @return the strategy
     */
    public ValuesSelStrategy getSelStrategy() {
        return selStrategy;
    }

    /**
     * Gets the user start time.
     *
     * @return the user start time
     */
    public Double getUserStartTime() {
        return userStartTime;
    }

    /**
     * Gets the user end time.
     *
     * @return the user end time
     */
    public Double getUserEndTime() {
        return userEndTime;
    }

    /**
     * Gets the num of kept values.
     *
     * @return the num of kept values
     */
    public int getNumOfKeptValues() {
        return numOfKeptValues;
    }

    /**
     * Gets the offset.
     *
     * @return the offset
     */
    public int getOffset() {
        return offset;
    }

    /**
     * Gets the cyclics encoder.
     *
     * @return the cyclics encoder
     */
    public CyclicsEncoder getCyclicEncoder() {
        return cyclicEncoder;
    }

    /**
     * Sets the user start time.
     *
     * @param userStartTime the new user start time
     */
    public void setUserStartTime(Double userStartTime) {
        this.userStartTime = userStartTime;
    }

    /**
     * Sets the user end time.
     *
     * @param userEndTime the new user end time
     */
    public void setUserEndTime(Double userEndTime) {
        this.userEndTime = userEndTime;
    }
}
