/*
 * Converts date/time values between the caller's form and the single double stored per value,
 * using the storage kind plus the interval and cyclic ranges read from the settings at
 * construction. Standard intervals go through normStdTime and back2StdDateTime, which scale
 * between days and seconds only when storage is Date. Non-standard intervals go through
 * normNonStdTime and back2NonStdDateTime, which delegate to the shared CyclicsEncoder. A missing
 * input comes back as missing, or as null for the array form, and calling a method meant for the
 * other interval kind throws ACException.
 */
package com.qualara.ac.actimeseries.datetime;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.math.MissingValue;

import java.util.Arrays;

/**
 * <h2>Overview</h2>
 * <p>
 * DateTimeNormalizer is a class used for converting date/time data into an internal form that allows it to be stored
 * and used by ensuing parts of the conversion process.
 * </p>
 */
public class DateTimeNormalizer {
    protected VariableStorage storage;

    protected TimeInterval timeInterval;

    protected CyclicsEncoder cyclicsEncoder;

    /**
     * Number of trailing decoded fields that back2NonStdDateTime drops by default; the constructor
     * replaces the 0 with the settings value.
     */
    protected int aggreLevel = 0;

    public DateTimeNormalizer(ConvertorSettings settings, VariableStorage storage) {
        this.storage = storage;
        this.timeInterval = settings.getTimeInterval();
        this.cyclicsEncoder = new CyclicsEncoder(settings.getCyclicRangeList());
        this.aggreLevel = settings.getAggreLevel();
    }

    /**
     * Changing storage later changes how normStdTime and back2StdDateTime scale, so values must be
     * read back under the same storage they were normalized with.
     */
    public final void setStorage(VariableStorage storage) {
        this.storage = storage;
    }

    public VariableStorage getStorage() {
        return this.storage;
    }

    // Normalizes a Time
    public final double normStdTime(double timeValue) {
        double result = MissingValue.getMissing();
        if (!MissingValue.isMissing(timeValue)) {
            if (!TimeInterval.isStdDateTime(this.timeInterval)) {
                throw new ACException(ACMessages.INTERNAL_ERROR);
            } else {
                // Date storage holds days; convert them to seconds
                if (storage == VariableStorage.Date) {
                    // Uses 86400 seconds per day, so 1.5 days gives 129600.
                    result = timeValue * 86400;
                } else {
                    result = timeValue;
                }
            }
        }

        return result;

    }

    // Encodes the cyclic fields of a non-standard time into one value
    public final double normNonStdTime(double[] timeValues) {
        double result = MissingValue.getMissing();
        if (timeValues != null) {
            if (!TimeInterval.isNonStdDateTime(this.timeInterval)) {
                throw new ACException(ACMessages.INTERNAL_ERROR);
            }
            result = this.cyclicsEncoder.encode(timeValues);
        }

        return result;
    }

    public final double back2StdDateTime(double value) {
        double result = MissingValue.getMissing();

        if (!MissingValue.isMissing(value)) {
            if (!TimeInterval.isStdDateTime(timeInterval)) {
                throw new ACException(ACMessages.INTERNAL_ERROR);
            } else {
                // Date storage holds days; convert seconds back to days
                if (storage == VariableStorage.Date) {
                    // The cast binds before the division, so this is long division: 129600 seconds
                    // gives 1, not 1.5, and any fraction of a day is dropped.
                    result = (long) value / 86400;
                } else {
                    result = value;
                }
            }

        }

        return result;

    }

    public final double[] back2NonStdDateTime(double value) {
        return back2NonStdDateTime(value, aggreLevel);
    }

    public final double[] back2NonStdDateTime(double value, int aggreLevel) {
        double[] result = null;
        if (!MissingValue.isMissing(value)) {
            if (!TimeInterval.isNonStdDateTime(this.timeInterval)) {
                throw new ACException(ACMessages.INTERNAL_ERROR);
            }
            double[] outs = this.cyclicsEncoder.decode(value);
            // Keeps the leading fields and drops the last aggreLevel of them: three decoded fields
            // with aggreLevel 1 return the first two. An aggreLevel above the field count makes
            // the length negative, and copyOf then throws.
            result = Arrays.copyOf(outs, outs.length - aggreLevel);
        }
        return result;
    }
}
