package com.qualara.ac.tsdp.settings;

import com.qualara.ac.actimeseries.datetime.TimeInterval;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * This class saves the distribution and aggregation intervals which can form from one interval to the other,
 * and provide method to check if the given intervals form a valid transformations.
 *
 *
 */
public class ValidInputOutputIntervals {
    /**
     * Keyed by input interval; each value set holds the output intervals a distribution may reach
     * from that input, e.g. YEAR maps to MONTH and QUARTER.
     */
    private final Map<TimeInterval, Set<TimeInterval>> validDistIntervals =
                  new HashMap<TimeInterval, Set<TimeInterval>>();
    /**
     * Keyed by input interval; each value set holds the coarser output intervals an aggregation
     * may reach, which depend on the increments passed to the constructor.
     */
    private final Map<TimeInterval, Set<TimeInterval>> validAggrIntervals =
                  new HashMap<TimeInterval, Set<TimeInterval>>();
    /**
     * Constructor
     * @param increments  the increments of accounting cycle.
     */
    public ValidInputOutputIntervals(int increments) {
        // Distribution pairs are only registered when increments is 1, so with any other value
        // isDistribution always returns false and isInitialize returns false.
        if (increments == 1) {
            addValidIntervals(validDistIntervals, TimeInterval.MINUTE, TimeInterval.SECOND);
            addValidIntervals(validDistIntervals, TimeInterval.HOUR, TimeInterval.MINUTE);
            addValidIntervals(validDistIntervals, TimeInterval.DAY, TimeInterval.HOUR);
            addValidIntervals(validDistIntervals, TimeInterval.WEEK, TimeInterval.DAY);
            addValidIntervals(validDistIntervals, TimeInterval.MONTH, TimeInterval.DAY);
            addValidIntervals(validDistIntervals, TimeInterval.QUARTER, TimeInterval.MONTH);
            addValidIntervals(validDistIntervals, TimeInterval.YEAR, new TimeInterval[] { TimeInterval.MONTH, TimeInterval.QUARTER });
        }

        // all aggregation intervals are valid, except cyclic period to different
        addValidIntervals(validAggrIntervals, TimeInterval.CYCLIC_PERIOD, TimeInterval.CYCLIC_PERIOD);
        // The start of each aggregation range depends on how long one increment of the input
        // interval is, e.g. 90 SECOND increments only allow HOUR and coarser.
        addValidIntervals(validAggrIntervals, TimeInterval.SECOND, increments);
        addValidIntervals(validAggrIntervals, TimeInterval.MINUTE, increments);
        addValidIntervals(validAggrIntervals, TimeInterval.HOUR, increments);
        addValidIntervals(validAggrIntervals, TimeInterval.DAY, increments);
        addValidIntervals(validAggrIntervals, TimeInterval.WEEK, increments);
        addValidIntervals(validAggrIntervals, TimeInterval.MONTH, increments);
        addValidIntervals(validAggrIntervals, TimeInterval.QUARTER, increments);
    }

    /**
     * check if the input and output intervals form a valid transformation.
     * @param input        the input time interval
     * @param output       the output time interval
     * @param aggreLevel   the accounting level to aggregation interval.
     * @return   true if it is a valid transformation, false otherwise.
     */
    public boolean isValidIntervals(TimeInterval input, TimeInterval output, int aggreLevel) {
        boolean result = false;
        // UNKNOWN on either side is rejected before the equality test, so UNKNOWN to UNKNOWN is
        // not valid.
        if (output == TimeInterval.UNKNOWN || input == TimeInterval.UNKNOWN) {
            // if the output interval is unknown, it is an invalid transformation.
            ;
        } else if (input == output) {
            // Identical intervals are always valid and skip both lookup tables, so CYCLIC_PERIOD
            // to CYCLIC_PERIOD passes here even when aggreLevel is 0.
            result = true;
        } else if (isDistribution(input, output) || isAggregation(input, output, aggreLevel)) {
            result = true;
        }
        return result;
    }

    /**
     * Check if the given input time interval and output time interval can become a
     * distribution pair.
     * @param input      input time interval
     * @param output     output time interval
     * @return   true the pair is a distributable pair, otherwise false.
     */
    public boolean isDistribution(TimeInterval input, TimeInterval output) {
        boolean result = false;
        // An input with no registered outputs gives null here, which is treated as not
        // distributable.
        Set<TimeInterval> validOuputs = validDistIntervals.get(input);
        if (validOuputs != null && validOuputs.contains(output)) {
            result = true;
        }
        return result;
    }

    /**
     * Check if the given input time interval and output time interval can become a
     * aggregation pair.
     * @param input             input time interval
     * @param output            output time interval
     * @param outAggreLevel     output aggregation level
     * @return  true if the pair is a aggregatable pair, otherwise false.
     */
    public boolean isAggregation(TimeInterval input, TimeInterval output, int outAggreLevel) {
        boolean result = false;
        Set<TimeInterval> validOuputs = validAggrIntervals.get(input);
        if (validOuputs != null && validOuputs.contains(output)) {
            result = true;

            // This check only runs after the pair is found in the table, so the level test never
            // turns a missing pair into a valid one.
            if (input == TimeInterval.CYCLIC_PERIOD && outAggreLevel == 0) {
                // do not allow to aggregate cycle -> other or cycle -> cycle when
                // aggreLevel is 0
                result = false;
            }
        }
        return result;
    }

    /**
     * check if this object has correctly been initialized.
     * @return  true if initialized and false otherwise.
     */
    public boolean isInitialize() {
        // Both maps must be non-empty, so an instance built with increments other than 1 always
        // reports false here.
        if (validAggrIntervals.size() == 0 || this.validDistIntervals.size() == 0) {
            return false;
        } else {
            return true;
        }
    }

    private void addValidIntervals(Map<TimeInterval, Set<TimeInterval>> map,
                                   TimeInterval input, int increments) {
        // Month and year are sized at their longest length, 31 and 366 days, so an increment is
        // compared against the upper bound of each interval.
        double DAYS_PER_MONTH = 31;
        double DAYS_PER_YEAR = 366;

        TimeInterval[] timeIntervals = new TimeInterval[] { TimeInterval.MINUTE, TimeInterval.HOUR,
            TimeInterval.DAY, TimeInterval.WEEK, TimeInterval.MONTH, TimeInterval.QUARTER,
            TimeInterval.YEAR };
        // Each entry is the length in seconds of the interval at the same position in
        // timeIntervals, e.g. WEEK is 60*60*24*7 = 604800.
        double[] secondsInInterval = new double[] { 60, 60 * 60,
            60 * 60 * 24, 60 * 60 * 24 * 7, 60 * 60 * 24 * DAYS_PER_MONTH,
            60 * 60 * 24 * DAYS_PER_MONTH * 3, 60 * 60 * 24 * DAYS_PER_YEAR };

        // startIndex is the first position in timeIntervals that is a valid output; 7 equals the
        // array length, so nothing is added.
        int startIndex = 0;
        switch (input) {
        case SECOND:
            startIndex = 7;
            for (int i = 0; i < secondsInInterval.length; i++) {
                // This uses <=, so an increment equal to one interval starts at that interval,
                // e.g. 60 seconds gives MINUTE.
                if (increments <= secondsInInterval[i]) {
                    startIndex = i;
                    break;
                }
            }
            break;
        case MINUTE:
            startIndex = 7;
            // Converts the increment to seconds, e.g. 30 minutes gives 1800 seconds. The test
            // below uses <=, like SECOND and HOUR, so 60 minutes starts at HOUR.
            int secondInMinute = increments * 60;  // the second in this increment.
            for (int i = 1; i < secondsInInterval.length; i++) {
                if (secondInMinute <= secondsInInterval[i]) {
                    startIndex = i;
                    break;
                }
            }
            break;

        case HOUR:
            startIndex = 7;
            int secondInHour = increments * 60 * 60; // the second in this increment.

            // Starts at index 2, DAY, so an HOUR input never aggregates to MINUTE or HOUR.
            for (int i = 2; i < secondsInInterval.length; i++) {
                if (secondInHour <= secondsInInterval[i]) {
                    startIndex = i;
                    break;
                }
            }
            break;

        case DAY:
            // Day increments are compared in days against 7, 31, 93 and 366.
            if (increments <= 7) { // 1 week
                startIndex = 3;
            } else if (increments <= DAYS_PER_MONTH) {  // 1 month;
                startIndex = 4;
            } else if (increments <= 3 * DAYS_PER_MONTH) {  // 1 quarter
                startIndex = 5;
            } else if (increments <= DAYS_PER_YEAR) {  // 1 year
                startIndex = 6;
            } else {
                startIndex = 7;  // no interval will be ahead of year interval  (except unknown)
            }
            break;

        case WEEK:
            startIndex = 6;
            break;

        case MONTH:
            // Month increments are compared against 3 and 12 months.
            if (increments <= 3) {  // 1 quarter
                startIndex = 5;
            } else if (increments <= 12) {   // 1 year
               startIndex = 6;
            } else {
                startIndex = 7;  // no interval will be bigger than year. (except unknown)
            }
            break;

        case QUARTER:
            startIndex = 6;
            break;

        default:
            break;
        }

        // Adds every interval from startIndex up to YEAR, so a valid set is always a contiguous
        // run ending at YEAR. CYCLIC_PERIOD and other inputs fall to the default case and get
        // every interval from MINUTE.
        for (int i = startIndex; i < timeIntervals.length; i++) {
            addValidIntervals(map, input, timeIntervals[i]);
        }
    }

    private void addValidIntervals(Map<TimeInterval, Set<TimeInterval>> map,
                                   TimeInterval input, TimeInterval[] outputs) {
        for (TimeInterval output : outputs) {
            addValidIntervals(map, input, output);
        }
    }

    private void addValidIntervals(Map<TimeInterval, Set<TimeInterval>> map,
                                   TimeInterval input, TimeInterval output) {
        // Creates the value set the first time an input is seen; repeated outputs are ignored by
        // the set.
        Set<TimeInterval> validOuputs = map.get(input);
        if (validOuputs ==  null) {
            validOuputs = new HashSet<TimeInterval>();
            map.put(input, validOuputs);
        }
        validOuputs.add(output);
    }
}
